/*
 * Shows each TagObject as a titled row whose tags sit in a flow layout, marking a tag selected
 * when the shared selectedTags set holds an entry with the same tagId and tagName. A tap does not
 * change the selection itself: it asks onTagSelectionChanged, whose owner updates the set, and the
 * tapped view keeps the new state only if that call returns true. The view holder checks the flow
 * layout's line count once; past three lines it clips the frame to three rows and shows a button
 * that expands or collapses the frame.
 */
package com.welratec.app.pages.mine.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.repository.model.Tag
import com.welratec.app.repository.model.TagObject
import com.welratec.app.utils.click
import com.welratec.app.utils.logger
import com.welratec.app.view.TabFlowObserverLayout
import com.noober.background.view.BLTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * selectedTags is only read here, in each tag view's getView; the caller passes its own set so its
 * edits show on the next rebuild.
 */
class XingQuBqAdapter(
    private val onTagSelectionChanged: (Tag, Boolean) -> Boolean,
    val selectedTags: MutableSet<Tag> = mutableSetOf()
) :
    BaseQuickAdapter<TagObject, XingQuBqAdapter.TagViewHolder>(R.layout.item_xingqubq, null) {

    var position = 0

    override fun convert(holder: TagViewHolder, item: TagObject) {
        // Holders are kept per item because the tag adapter below is attached only once and
        // captures one item's tagList, and the holder's one-time line check uses a flag on the
        // flow layout; a reused holder would keep both.
        holder.setIsRecyclable(false)

        holder.tvTitle.text = item?.categoryName

        // 获取 Context
        val context = context as Activity

        // 获取 LayoutInflater
        val inflater = LayoutInflater.from(context)

        // Later binds of the same holder keep this adapter and the tagList it captured, so a new
        // item's tags would not replace it.
        if (holder.flowlayout.adapter == null) {
            holder.flowlayout.adapter = object : TagAdapter<Tag>(item.tagList) {
                override fun getView(parent: FlowLayout, position: Int, o: Tag?): View {
                    val view = inflater.inflate(R.layout.item_tv3, holder.flowlayout, false)

                    val tv = view.findViewById<BLTextView>(R.id.tv)

                    tv.text = o?.tagName

                    var selected = false
                    // Matching uses tagId and tagName, not object identity, because the caller
                    // fills the set with new Tag objects. return@forEach only ends the current
                    // pass of the lambda, so the loop goes on, but selected stays true once set.
                    selectedTags.forEach {
                        if (it.tagId == o?.tagId && it.tagName == o?.tagName) {
                            selected = true
                            return@forEach
                        }
                    }

                    tv.isSelected = selected
                    // The Tag is stored on the view so the click handler can recover it without
                    // relying on the position.
                    tv.tag = o
                    return view
                }
            }
        }

        // The listener is set again on each bind. It proposes the opposite of the view's current
        // state; for example, tapping an unselected tag calls the callback with true, and if that
        // returns false the view is set back to unselected.
        holder.flowlayout.setOnTagClickListener { view, position, parent ->
            logger.wtf("点击了标签: $position")
            var isSelectedStatus =
                view.findViewById<BLTextView>(R.id.tv).isSelected

            val newTagSelected = !isSelectedStatus

            // Falls back to the item's list at the tapped position when the view's tag is not a
            // Tag.
            val tag = (view.findViewById<BLTextView>(R.id.tv).tag as? Tag)
                ?: item.tagList?.get(position)

            if (tag != null) {
                val result = onTagSelectionChanged(tag, newTagSelected)
                // 如果返回 true，则保持状态；如果返回 false，则取消选中状态
                if (result) {
                    view.findViewById<BLTextView>(R.id.tv).isSelected =
                        newTagSelected    // 选择生效
                } else {
                    view.findViewById<BLTextView>(R.id.tv).isSelected =
                        isSelectedStatus    // 选择不生效，因为超出了最大选择数量
                }
            }

            true
        }
        // Sets the host activity's title to "choose:" followed by the value the layout passes.
        holder.flowlayout.setOnSelectListener {
            (context as Activity).title = "choose:$it"
        }
    }


    class TagViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvTitle: TextView = getView(R.id.tvTitle)
        val flowlayout: TabFlowObserverLayout = getView(R.id.flowlayout)
        val frameLayout: FrameLayout = getView(R.id.frameLayout)
        val btnMore: LinearLayout = getView(R.id.btnMore)
        val tvMore: TextView = getView(R.id.tvMore)
        val ivMore: ImageView = getView(R.id.ivMore)

        init {
            // The flow layout's tag works as a once-only flag, so later layout changes, such as
            // those after expanding, do not reset the frame height.
            flowlayout.setChangeListener {
                if (flowlayout.tag == true) return@setChangeListener

                flowlayout.tag = true

                val lineNumber = flowlayout.lines
                logger.wtf("lineNumber: $lineNumber, pos: $bindingAdapterPosition")
                if (lineNumber > 3) {
                    btnMore.visibility = View.VISIBLE
                    //只显示三行
                    val layoutParams = frameLayout.layoutParams
                    // Three rows are sized from the first line's height; with a 40px first line
                    // the frame becomes 120px, which matches the content only if every line has
                    // the same height.
                    val h = flowlayout.lineHeights[0] * 3
                    layoutParams.height = h
                    frameLayout.layoutParams = layoutParams
                    frameLayout.requestLayout()
                } else {
                    btnMore.visibility = View.GONE

                    val layoutParams = frameLayout.layoutParams
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    frameLayout.layoutParams = layoutParams
                    frameLayout.requestLayout()
                }
            }

            btnMore.click {
                // btnMore.tag true means expanded; it starts unset, so the first click takes the
                // else branch and expands. Each click flips the label, rotates the arrow and
                // switches between the three-row height and WRAP_CONTENT.
                if (btnMore.tag == true) {
                    btnMore.tag = false
                    tvMore.text = "显示更多"
                    ivMore.animate().rotation(0f).setDuration(100).start()
                    //只显示三行
                    val layoutParams = frameLayout.layoutParams
                    val h = flowlayout.lineHeights[0] * 3
                    layoutParams.height = h
                    frameLayout.layoutParams = layoutParams
                    frameLayout.requestLayout()
                } else {
                    btnMore.tag = true
                    tvMore.text = "收起"
                    ivMore.animate().rotation(180f).setDuration(100).start()
                    val layoutParams = frameLayout.layoutParams
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    frameLayout.layoutParams = layoutParams
                    frameLayout.requestLayout()
                }
            }

        }
    }
}
