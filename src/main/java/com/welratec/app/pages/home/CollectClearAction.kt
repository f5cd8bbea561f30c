/*
 * Unselects the card's collect icon and clears the entity's isCollect flag together, so view and
 * model agree.
 */
package com.welratec.app.pages.home

import com.welratec.app.repository.model.ExploreEntity

// Marks the card as not collected.
internal class CollectClearAction(
    private val fragment: ExploreUserCardFragment,
    private val item: ExploreEntity
) : (Any?) -> Unit {
    /**
     * The argument is ignored.
     */
    override fun invoke(other: Any?) {
        fragment.binding.ivTanSuoShouc.isSelected = false
        item.isCollect = false
    }
}
