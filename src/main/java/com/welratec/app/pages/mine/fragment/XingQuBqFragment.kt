// The adapter's data setter is internal to BRVAH
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welratec.app.pages.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentXingQuBqBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.repository.model.Tag
import com.welratec.app.repository.model.TagObject
import com.welratec.app.repository.params.UserTag
import com.welratec.app.utils.click

class XingQuBqFragment : BaseFragment<FragmentXingQuBqBinding>() {
    /**
     * Returns the activity set by newInstance, otherwise the host cast to
     * SelectInformationActivity, or null when the host is any other type.
     */
    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    var adapter: XingQuBqAdapter? = null
    var lists: MutableList<TagObject> = ArrayList()
    /**
     * This same set instance is given to the adapter, so adds and removes here are what the
     * adapter reads when it rebuilds tag views.
     */
    private val selectedTags = mutableSetOf<Tag>()
    private val maxSelectionCount = Int.MAX_VALUE

    override fun createContentView(): FragmentXingQuBqBinding {
        return FragmentXingQuBqBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        activity?.mSelectInformationPresenter?.apply {
            // On reply the row list is replaced. When the activity already carries otherList, the
            // selection is rebuilt from it, turning each String tagId back to Int so it compares
            // equal to the adapter's Tag ids, then the rows are rebound and the button is
            // refreshed.
            this.getUserCategoryAndTagPage(pageNo = 1, pageSize = 100) { data ->
                data?.let {
                    adapter?.setList(it.list!!)
                    activity?.mInfoParams?.otherList?.let { available ->
                        selectedTags.clear()
                        selectedTags.addAll(available.map {
                            Tag().apply {
                                tagId = it.tagId?.toInt()
                                tagName = it.tagName.toString()
                                tagSort = it.sort
                            }
                        })
                        updateAdapterSelection()
                        updateButtonState()
                    }
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        // Saves the selection back as UserTag entries with string ids and finishes the activity.
        // With nothing selected it shows a toast and leaves otherList unchanged.
        binding.tvSkip.click {
            if (selectedTags.isNotEmpty()) {
                activity?.mInfoParams?.otherList = selectedTags.map { UserTag().apply {
                    tagId =  it.tagId.toString()
                    tagName = it.tagName.toString()
                    sort = it.tagSort
                } }
                activity?.setResultAndFinish()
            } else {
                ToastUtils.showShort("至少选择一项")
            }
        }
    }

    override fun initRecyclerView() {
        binding.includeRefreshListview.mRecyclerView.layoutManager =
            LinearLayoutManager(context)
        // The adapter calls back into this fragment for each tap and reads the fragment's own set.
        adapter = XingQuBqAdapter(::onTagSelectionChanged, selectedTags)
        binding.includeRefreshListview.mRecyclerView.adapter = adapter
        // The adapter is handed the fragment's list directly, and setList later replaces its
        // contents.
        adapter?.data = lists
        binding.includeRefreshListview.mRecyclerView.setItemViewCacheSize(20)
    }

    /**
     * Returns whether the change was accepted. A deselect removes the first entry with the same id
     * and name, since the set may hold a different Tag instance, and it returns true even when no
     * entry matched. A select is refused only when the set has already reached maxSelectionCount.
     */
    private fun onTagSelectionChanged(tag: Tag, isSelected: Boolean): Boolean {
        if (!isSelected) {
            selectedTags.firstOrNull { it.tagId == tag.tagId && it.tagName == tag.tagName }
                ?.let { selectedTags.remove(it) }
        } else if (selectedTags.size < maxSelectionCount) {
            selectedTags.add(tag)
        } else {
            return false
        }
        updateButtonState()
        return true
    }

    private fun updateButtonState() {
        val size = selectedTags.size
        // Shows the count over the limit; the button is enabled only while at least one tag is
        // selected.
        binding.btnNext.text = "选择（$size/$maxSelectionCount）"
        binding.btnNext.isEnabled = size > 0
    }

    private fun updateAdapterSelection() {
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * activity is set here. A fragment made otherwise reads its host activity, and outside
         * SelectInformationActivity every activity?. call does nothing.
         */
        fun newInstance(activity: SelectInformationActivity): XingQuBqFragment {
            // Setting activity before the fragment is attached lets initData reach the presenter
            // and params without needing a host.
            val fragment = XingQuBqFragment()
            fragment.activity = activity
            return fragment
        }
    }
}
