/*
 * Supplies a FlowLayout with one view per tag string. Each view is inflated from item_tv2, and its
 * text is set to the tag.
 */
package com.welratec.app.pages.home

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.welratec.app.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

internal class ExploreTagAdapter10(
    private val layoutInflater: LayoutInflater,
    private val fragment: ExploreUserCardFragment,
    datas: MutableList<String>,
) : TagAdapter<String?>(datas) {
    /**
     * Inflates against fragment.binding.flowlayout2, not the parent argument, with attachToRoot
     * false. Layout params therefore come from that layout, and the FlowLayout attaches the
     * returned view itself.
     */
    override fun getView(
        parent: FlowLayout?,
        position: Int,
        o: String?
    ): View {
        //这是tag里面的东西
        val view = layoutInflater.inflate(
            R.layout.item_tv2,
            fragment.binding.flowlayout2, false
        )
        // A null tag leaves the label empty.
        view.findViewById<TextView>(R.id.tv).text = o
        return view
    }
}
