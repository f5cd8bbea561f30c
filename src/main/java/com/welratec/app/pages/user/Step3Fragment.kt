/*
 * Third step of a multi-step user form, where the user picks interest tags laid out in a wrapping
 * flexbox list. Tags come from UserPresenter, are flattened into tagList and handed to
 * InterestAdapter, with tags already held in the view model's hobbies pre-marked as selected. Each
 * selection change writes the adapter's selected items back into hobbies, and a collector copies
 * hobbies into selectList and refreshes the next button. Next validates before navigating, while
 * skip navigates directly.
 */
package com.welratec.app.pages.user

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.welratec.app.adapter.InterestAdapter
import com.welratec.app.databinding.FragmentStep3Binding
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

class Step3Fragment : BaseStepFragment<FragmentStep3Binding>() {
    /**
     * The presenter is scoped to this fragment and gets the fragment only through a WeakReference.
     */
    private val userPresenter: UserPresenter by lazy {
        ViewModelProvider(this)[UserPresenter::class.java].apply {
            setView(WeakReference(this@Step3Fragment))
        }

    }
    private var adapter:InterestAdapter?=null
    private val tagList:MutableList<UserTag> = mutableListOf()
    var selectList:List<UserTag> = listOf()
    override fun initData() {
        // 收集数据
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled below STARTED and restarted on each return to STARTED,
            // so selectList and the button state catch up with any changes made meanwhile.
            repeatOnLifecycle(Lifecycle.State.STARTED){

            viewModel.data.collect { data ->
                selectList = data.hobbies
                checkEnabled()
            }
            }
        }

        fetchTagsFromApi()
        binding.layerBottom.tvProgress.text="3/6"
        binding.layerBottom.tvSkip.visibility= View.VISIBLE
        // Skip logs a behavior point and moves on without calling validateStep.
        binding.layerBottom.tvSkip.click {
            commonPresenter.createBehaviorsPoint("BUTTON_CLICK","PROFILE_PREFERENCE")
            navigateNext()
        }
        // 点击按钮，验证当前步骤并进入下一步
        binding.layerBottom.btnNext.click {
            // The adapter's current selection is pushed into the view model first, so validateStep
            // reads up-to-date hobbies.
            getSelect()
            if (validateStep()) {
                navigateNext()
            }

        }
    }

    private fun fetchTagsFromApi() {
        // A null result leaves the list unbuilt, and groups or tag lists that are null are skipped
        // when flattening.
        userPresenter.getTagNotEatMBTIPage { date ->
            if (date != null) {
                val alTagList = arrayListOf<UserTag>()

                date.list?.let { tagBeans ->
                    for (state in tagBeans) {
                        state.tagList?.let {
                            alTagList.addAll(it)
                        }
                    }
                }

                tagList.run {

                    clear()
                    addAll(alTagList)
                }
                initRView()
            }
        }


    }

    private fun initRView() {

        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP // 换行
            flexDirection = FlexDirection.ROW // 横向排列
            alignItems = AlignItems.CENTER // 垂直居中
            justifyContent = JustifyContent.FLEX_START // 从起始位置排列
        }

        binding.recyclerView.layoutManager = flexboxLayoutManager

        // A saved tag is marked only when a fetched tag has both the same tagName and the same
        // tagId. For example, a saved tag with a matching name but a different id stays
        // unselected.
        selectList.forEach {go->
            val newIt = tagList.find { it1->
                it1.tagName == go.tagName && it1.tagId == go.tagId
            }
            newIt?.isSelected = true

        }

        adapter = InterestAdapter(tagList){_,_->
            getSelect()
            checkEnabled()
        }
        binding.recyclerView.adapter = adapter
    }

    private fun getSelect(){
        // This local value shadows the field. Before the tags have loaded, adapter is null and
        // nothing is written.
        val selectList = adapter?.getSelectedItems()
        selectList?.let {

            viewModel.updateData { data->
                data.copy(hobbies = selectList)
            }
        }
    }


    override fun createContentView(): FragmentStep3Binding {
        return FragmentStep3Binding.inflate(layoutInflater)
    }

    override fun validateStep(): Boolean {
        return viewModel.data.value.isStep3Valid()
    }

   fun checkEnabled(){
        // The button state uses isStep3Valid(false), while validateStep calls it with no argument.
        if (viewModel.data.value.isStep3Valid(false)){
            binding.layerBottom.btnNext.alpha = 1f
            binding.layerBottom.btnNext.isEnabled = true

        }else{
            binding.layerBottom.btnNext.alpha = 0.6f
            binding.layerBottom.btnNext.isEnabled = false
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


}
