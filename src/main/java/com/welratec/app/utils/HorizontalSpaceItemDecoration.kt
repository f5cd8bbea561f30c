package com.welratec.app.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of space pixels between the items of a horizontal list; with includeEdge also before the
 * first item and after the last.
 */
class HorizontalSpaceItemDecoration(
    private val space: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position > 0 || includeEdge) space else 0
        outRect.right = if (includeEdge && position == state.itemCount - 1) space else 0
    }
}
