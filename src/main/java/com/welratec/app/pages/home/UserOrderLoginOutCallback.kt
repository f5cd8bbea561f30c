/*
 * Logs the user out through the fragment only when the answer is true. False does nothing.
 */
package com.welratec.app.pages.home

internal class UserOrderLoginOutCallback(
    private val fragment: ExploreUserCardFragment,
) : (Boolean) -> Unit {
    override fun invoke(res: Boolean) {
        if (res) {
            fragment.loginOut()
        }
    }
}
