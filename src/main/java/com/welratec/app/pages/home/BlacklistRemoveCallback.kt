/*
 * Removes the fragment's user card from its parent ExploreFragment after the blacklist request
 * reports success.
 */
package com.welratec.app.pages.home

internal class BlacklistRemoveCallback(
    private val fragment: ExploreUserCardFragment,
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        // Both null and false leave the card in place.
        if (result == true) {
            if (fragment.parentFragment is ExploreFragment) {
                (fragment.parentFragment as ExploreFragment).removeUserCard(fragment.exploreEntity)
            }
        }
    }
}
