/*
 * Shows the taste-tag selection step, either as one step of the registration flow or as a
 * standalone editor hosted by SelectInformationActivity. In both modes, tags are fetched through
 * UserPresenter into tagList, and initRView builds a wrapping flexbox list with tags matching
 * selectList already marked. In registration mode, each tap copies the adapter's selection into
 * the shared viewModel and refreshes the Next button, and Next navigates only if validateStep
 * passes. In edit mode, nothing is written until the confirm button, which copies the selection
 * into the host's mInfoParams.eatList and finishes the host.
 */
package com.welratec.app.pages.user

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.adapter.TasteAdapter
import com.welratec.app.databinding.FragmentStep2Binding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.repository.params.UserTag
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.click
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 第2步：选择口味
 */
class Step2Fragment : BaseStepFragment<FragmentStep2Binding>() {
    /**
     * Created on first use and scoped to this fragment, and the presenter gets only a weak
     * reference to it as its view.
     */
    private val userPresenter: UserPresenter by lazy {
        ViewModelProvider(this)[UserPresenter::class.java].apply {
            setView(WeakReference(this@Step2Fragment))
        }
    }

    private val tagList: MutableList<UserTag> = arrayListOf()
    private var adapter: TasteAdapter? = null
    /**
     * The getter falls back to the host activity when no value was set, so any fragment hosted by
     * SelectInformationActivity runs in edit mode.
     */
    var infoActivity: SelectInformationActivity? = null
        get() = field ?: activity as? SelectInformationActivity
    override fun createContentView(): FragmentStep2Binding =
        FragmentStep2Binding.inflate(layoutInflater)

    override fun initData() {
        // A non-null infoActivity (set by newInstance, or the host) means edit mode. Null means the
        // registration flow, which reads and writes the shared viewModel instead.
        if (infoActivity != null) {
            // The saved eatList seeds the preselection only if it is non-null; otherwise
            // selectList stays empty.
            infoActivity?.mInfoParams?.apply {
                eatList?.let {
                    selectList = it
                }
            }
            binding.rlModify.visibility = View.VISIBLE
            binding.llRegister.visibility = View.GONE
            binding.layerBottom.rlBottom.visibility = View.GONE

            binding.tvSure.click {
                val selectedItems = adapter?.getSelectedItems()
                val list = arrayListOf<UserTag>()
                // Each selected item is copied into a new UserTag holding its id, name and sort
                // value.
                selectedItems?.forEach {
                    val tag = UserTag()
                    tag.tagId = it.tagId.toString()
                    tag.tagName = it.tagName.toString()
                    tag.sort = it.tagSort
                    list.add(tag)
                }
                // An empty selection shows a toast and keeps the host open without setting a
                // result.
                if (list.isNotEmpty()) {
                    infoActivity?.mInfoParams?.eatList = list
                    infoActivity?.setResultAndFinish()
                } else {
                    ToastUtils.showShort("至少选择一项")
                }
            }

        } else {
            binding.rlModify.visibility = View.GONE
            binding.llRegister.visibility = View.VISIBLE
            binding.layerBottom.rlBottom.visibility = View.VISIBLE

            // 监听 ViewModel 数据变化
            viewLifecycleOwner.lifecycleScope.launch {
                // The collector restarts each time the view reaches STARTED. Every emission
                // replaces selectList, but the preselection only uses selectList when initRView
                // runs after that.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.data.collect { data ->
                        selectList = data.taste
                        checkEnabled()
                    }
                }
            }

            // 下一步按钮
            binding.layerBottom.btnNext.click {
                getSelect()
                if (validateStep()) {
                    navigateNext()
                }
            }
            initTitle()
            binding.layerBottom.tvProgress.text = "2/6"
        }
        // Runs in both modes, after selectList has been seeded from eatList or is about to be
        // filled by the collector.
        fetchTagsFromApi()
    }

    private fun initTitle() {
        val nickname = viewModel.data.value.nickname
        binding.tvTitle.text = "很高兴遇见你，$nickname"
        // Posting waits until the title has been laid out, so lineCount is real. If the text
        // wraps, the nickname moves to its own line.
        binding.tvTitle.post {
            if (binding.tvTitle.lineCount > 1) {
                binding.tvTitle.text = "很高兴遇见你，\n$nickname"
            }
        }
    }

    private fun fetchTagsFromApi() {
        // Only the first returned group's tagList is shown. A null or empty response leaves
        // tagList unchanged and sets no adapter.
        userPresenter.getTasteList("3") { tags ->
            tags?.let {
                if (it.isNotEmpty()) {
                    val tagList = it[0].tagList
                    this.tagList.clear()
                    this.tagList.addAll(tagList ?: emptyList())
                    initRView()
                }
            }
        }
    }

    fun initRView() {
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.alignItems = AlignItems.CENTER
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.recyclerView.layoutManager = flexboxLayoutManager

        // 初始化选中状态
        selectList.forEach { select ->
            val userTag =
                tagList.firstOrNull { it.tagName == select.tagName && it.tagId == select.tagId }
            userTag?.selected = true

        }
        adapter = TasteAdapter(tagList) { _, _ ->
            // 仅注册模式才需要更新 ViewModel（编辑模式在确认时收集选中项）
            if (infoActivity == null) {
                getSelect()
                checkEnabled()
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * If there is no adapter yet, the viewModel is left unchanged.
     */
    private fun getSelect() {
        // 更新 ViewModel
        adapter?.getSelectedItems()?.let { selectedTags ->
            viewModel.updateData { it.copy(taste = selectedTags) }
        }
    }

    private var selectList: List<UserTag> = emptyList()

    /**
     * An invalid state dims the button to 0.6 alpha and disables it. A valid state restores full
     * opacity.
     */
    private fun checkEnabled() {
        if (viewModel.data.value.isStep2Valid(false)) {
            binding.layerBottom.btnNext.alpha = 1.0f
            binding.layerBottom.btnNext.isEnabled = true
        } else {
            binding.layerBottom.btnNext.alpha = 0.6f
            binding.layerBottom.btnNext.isEnabled = false
        }
    }

    override fun validateStep(): Boolean {
        // Calls isStep2Valid with its default argument, unlike checkEnabled, which passes false.
        return viewModel.data.value.isStep2Valid()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Setting infoActivity before the fragment is attached is what puts it into edit mode.
         */
        fun newInstance(activity: SelectInformationActivity): Step2Fragment = Step2Fragment().apply {
            this@apply.infoActivity = activity

        }
    }
}
