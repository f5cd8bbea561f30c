/*
 * Shows the MBTI tag picker, either as step four of registration or as an editor opened from
 * SelectInformationActivity, and infoActivity decides which. initData sets up the buttons for the
 * mode, then loads tags through UserPresenter. When the tags arrive, initRView marks any found in
 * selectList and binds an MBTIAdapter. In registration mode, selections go into the shared
 * viewModel data, which drives the Next button and validateStep. In edit mode, they are copied
 * into mInfoParams only when tvSure is pressed.
 */
package com.welratec.app.pages.user

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welratec.app.adapter.MBTIAdapter
import com.welratec.app.databinding.FragmentStep4Binding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.repository.params.UserTag
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.click
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class Step4Fragment : BaseStepFragment<FragmentStep4Binding>() {

    /**
     * Scoped to this fragment, and the presenter holds the fragment only through a weak reference.
     */
    private val userPresenter by lazy { ViewModelProvider(this)[UserPresenter::class.java].apply { setView(WeakReference(this@Step4Fragment)) } }

    companion object {
        fun newInstance(activity: SelectInformationActivity): Step4Fragment {
            return Step4Fragment().apply {
                infoActivity = activity
            }
        }
    }

    /**
     * When newInstance was not used, this falls back to the host activity, so the fragment still
     * enters edit mode whenever SelectInformationActivity hosts it.
     */
    var infoActivity: SelectInformationActivity? = null
        get() = field ?: activity as? SelectInformationActivity
    /**
     * Holds the tags shown in the list: the first group from the API plus a trailing "我不知道" entry.
     */
    private val tagList: MutableList<UserTag> = mutableListOf()
    /**
     * Holds the tags to preselect, and is read only when initRView builds the adapter.
     */
    var selectList: List<UserTag> = emptyList()


    private var adapter: MBTIAdapter? = null


    override fun initData() {
        // A non-null infoActivity, from newInstance or the host, means editing from
        // SelectInformationActivity, so the registration bottom bar is hidden and the choice is
        // saved with tvSure instead.
        infoActivity?.let {
            infoActivity?.mInfoParams?.mbtiList?.let { selectList = it }
            binding.rlModify.visibility = View.VISIBLE
            binding.llRegister.visibility = View.GONE
            binding.layerBottom.rlBottom.visibility = View.GONE

            binding.tvSure.click {
                val listSelect = mutableListOf<UserTag>()
                adapter?.getSelectedItems()?.forEach {
                    // The "我不知道" entry is dropped, so choosing only it saves an empty list.
                    if (it.tagName == "我不知道"){

                    }else{
                        val mUserTag = UserTag()
                        mUserTag.tagId = "${it.tagId}"
                        mUserTag.tagName = "${it.tagName}"
                        mUserTag.sort = it.tagSort
                        listSelect.add(mUserTag)
                    }
                }
                infoActivity?.mInfoParams?.mbtiList = listSelect
                infoActivity?.setResultAndFinish()
            }
        } ?: run {
            binding.rlModify.visibility = View.GONE
            binding.llRegister.visibility = View.VISIBLE
            binding.layerBottom.rlBottom.visibility = View.VISIBLE

            ///监听
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    //监听一个数据集合
                    viewModel.data.collect {
                        selectList = it.mbti
                        checkEnabled()
                    }
                }
            }
        }


        if (infoActivity == null) {
            binding.layerBottom.tvProgress.text = "4/6"
            binding.layerBottom.tvSkip.visibility = View.VISIBLE
            // Skipping records a behavior point and moves on without writing the current selection
            // to viewModel.
            binding.layerBottom.tvSkip.click(block = {
                commonPresenter.createBehaviorsPoint("BUTTON_CLICK", "PROFILE_MBTI")
                navigateNext()
            })

            binding.layerBottom.btnNext.click {
                // The selection is pushed first so validateStep checks what is currently ticked.
                getSelect()
                if (validateStep()) {
                    navigateNext()
                }
            }
        }

        fetchTagsFromApi()
    }

    private fun fetchTagsFromApi() {
        // A null or empty result leaves tagList untouched, and the list is never built.
        userPresenter.getTasteList("6"){
            it?.let {
                if (!it.isEmpty()) {
                    // Cleared first so that a repeated call does not stack duplicates or extra
                    // "我不知道" entries.
                    tagList.clear()
                    tagList.addAll(it[0].tagList ?: emptyList())

                    // 确保"我不知道"在列表末尾
                    tagList.add(UserTag(-1, null, "-1", "我不知道", -1, false))
                    initRView()
                }
            }
        }
    }
    private fun initRView() {
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.CENTER
            justifyContent = JustifyContent.FLEX_START
        }

        binding.recyclerView.layoutManager = layoutManager
        // A tag counts as preselected only if both name and id match. index ends as the tagList
        // position of the last selectList entry that matched: for selectList [A, B] with A at 3
        // and B at 1, it is 1, and it stays -1 if nothing matched.
        var index = -1
        selectList.forEach { outer ->
            val found = tagList.indexOfFirst { inner ->
                inner.tagName == outer.tagName && inner.tagId == outer.tagId
            }
            if (found != -1) {
                tagList.get(found).selected = true
                index = found
            }
        }

        // The click callback updates the shared data and the Next button only in registration
        // mode. In edit mode, tvSure reads the choice later.
        adapter = MBTIAdapter(
            requireContext(),
            tagList,
            index
        ) { _, _ ->
            if (infoActivity == null) {
                getSelect()
                checkEnabled()
            }
        }

        binding.recyclerView.adapter = adapter
    }

    private fun getSelect() {
        adapter?.getSelectedItems()?.let {
            // Nothing is written while the adapter is unbuilt; otherwise mbti is replaced
            // wholesale by the selected items.
            viewModel.updateData { data ->
                data.copy(
                    mbti = it
                )
            }
        }
    }

    fun checkEnabled(){
        // Passes false to isStep4Valid, while validateStep uses its default argument. On failure,
        // the button is dimmed to 0.6 and disabled.
        if (viewModel.data.value.isStep4Valid(false)) {
            binding.layerBottom.btnNext.alpha = 1.0f
            binding.layerBottom.btnNext.isEnabled = true
        }else{
            binding.layerBottom.btnNext.alpha = 0.6f
            binding.layerBottom.btnNext.isEnabled = false
        }
    }

    override fun validateStep(): Boolean {
        return viewModel.data.value.isStep4Valid()
    }

    override fun createContentView(): FragmentStep4Binding {
        return FragmentStep4Binding.inflate(layoutInflater)
    }

}
