/*
 * Builds each plain text tag from item_tv2, inflated against flowlayout1, and sets only its text.
 */
package com.welratec.app.pages.home

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.welratec.app.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

// Plain text tags shown in flowlayout1.
internal class TextTagAdapter(
    private val layoutInflater: LayoutInflater,
    private val fragment: ExploreUserCardFragment,
    data: List<String>
) :
    TagAdapter<String>(data) {
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        // The view is not attached here because the tag layout adds the returned view; a null tag
        // leaves the text empty.
        val view = layoutInflater.inflate(R.layout.item_tv2, fragment.binding.flowlayout1, false)
        view.findViewById<TextView>(R.id.tv).text = t
        return view
    }
}
