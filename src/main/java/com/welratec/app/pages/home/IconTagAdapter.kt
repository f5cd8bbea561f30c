/*
 * Builds each tag view from item_tv, pairing the tag text with the icon resource at the same
 * index, so the icon list must hold at least as many entries as there are tags.
 */
package com.welratec.app.pages.home

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welratec.app.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

// Base info tags, each with the icon at the same position in baseInfoIconList.
internal class IconTagAdapter(
    tags: List<String>,
    private val layoutInflater: LayoutInflater,
    private val fragment: ExploreUserCardFragment,
    private val baseInfoIconList: List<Int>
) :
    TagAdapter<String>(tags) {
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        // attachToRoot is false because the returned view is added by the tag layout itself.
        val view = layoutInflater.inflate(R.layout.item_tv, fragment.binding.flowlayout, false)
        view.findViewById<TextView>(R.id.tv).text = t
        view.findViewById<ImageView>(R.id.iv).setBackgroundResource(baseInfoIconList[position])

        return view
    }
}
