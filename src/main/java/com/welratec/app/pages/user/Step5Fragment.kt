/*
 * Shows up to three server-supplied profile questions, each with a free-text answer box and a
 * 20-character counter, and writes typed answers into the shared registration data. When an
 * edit-profile host is present, it edits saved answers and hands them back to that activity on
 * confirm; otherwise it acts as a registration step whose Next button follows the data's validity.
 * initData picks the mode, attaches the input watchers and then fetches the questions.
 * renderQuestions merges known answers into the fetched list before binding, and every keystroke
 * flows through updateAnswer into dataList and the view model.
 */
package com.welratec.app.pages.user

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.welratec.app.databinding.FragmentStep5Binding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.repository.model.RegistrationData
import com.welratec.app.repository.model.UserAskPage
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.click

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

/**
 * 注册流程第5步：问答
 */
class Step5Fragment : BaseStepFragment<FragmentStep5Binding>() {

    /**
     * Created on first use and scoped to this fragment; the presenter gets only a weak reference
     * back to it.
     */
    private val userPresenter: UserPresenter by lazy {
        ViewModelProvider(this).get(UserPresenter::class.java).apply {
            setView(WeakReference(this@Step5Fragment))
        }
    }

    /**
     * Holds the questions from the last non-empty fetch; the text watchers change its items in
     * place and push the whole list to the view model.
     */
    private var dataList: List<UserAskPage> = listOf()
    /**
     * Falls back to the hosting activity, so edit mode is also chosen when the fragment was not
     * built through newInstance.
     */
    var infoActivity: SelectInformationActivity? = null
        get() = field ?: activity as? SelectInformationActivity

    /**
     * Holds answers known before or during rendering: the saved list in edit mode, or the view
     * model's question list in registration mode.
     */
    var selectList = listOf<UserAskPage>()

    companion object {
        fun newInstance(activity: SelectInformationActivity): Step5Fragment {
            val fragment = Step5Fragment()
            fragment.infoActivity = activity
            return fragment
        }
    }

    override fun initData() {
        infoActivity?.apply {
            // Edit mode runs inside SelectInformationActivity; otherwise the
            // registration branch below runs. Clearing id on the saved items (in place, via apply)
            // makes the merge in renderQuestions key them by askId.
            mInfoParams?.userAskList?.let { selectList = it.map { it.apply { id = null } }.toMutableList() }
            this@Step5Fragment.binding.rlModify.visibility = View.VISIBLE
            this@Step5Fragment.binding.llRegister.visibility = View.GONE
            this@Step5Fragment.binding.layerBottom.rlBottom.visibility = View.GONE
            this@Step5Fragment.binding.tvSure.click {
                val question =
                    (this@Step5Fragment.viewModel.data.value as RegistrationData).question.filter { !it.answer.isNullOrBlank() }
                // Saved answers travel in askPrompt. For example, a question answered "tennis" is
                // stored with askPrompt "tennis" and answer null, and renderQuestions reads
                // askPrompt back when answer is empty.
                question.forEach { it.askPrompt = it.answer ?: "";it.answer = null }
                // Items that came from the server list have no id yet, so their askId is reused;
                // items whose id was cleared on entry get their askId back here.
                question.forEach { if (it.id.isNullOrEmpty()) it.id = it.askId }
                infoActivity?.mInfoParams?.userAskList = question.toMutableList()
                infoActivity?.setResultAndFinish()
            }
        } ?: let {
            binding.rlModify.visibility = View.GONE
            binding.llRegister.visibility = View.VISIBLE
            binding.layerBottom.rlBottom.visibility = View.VISIBLE
            // Collection runs only while the view is at least STARTED and restarts after it
            // returns. Each emission, including those caused by typing, refreshes selectList and
            // the Next button state.
            viewLifecycleOwner.lifecycleScope.launch {
                this@Step5Fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.data.collect {
                        selectList = it.question
                        checkEnabled()
                    }
                }
            }
            binding.layerBottom.tvProgress.text = "5/6"
            binding.layerBottom.tvSkip.visibility = View.VISIBLE
            // Skip records a behavior point and moves on without checking validity.
            binding.layerBottom.tvSkip.click {
                commonPresenter.createBehaviorsPoint("BUTTON_CLICK", "PROFILE_ASK")
                navigateNext()
            }
            binding.layerBottom.btnNext.click {
                if (validateStep()) {
                    navigateNext()
                }
            }
        }

        // 设置输入框监听
        setupInputWithCounter(binding.etQuestion1, binding.tvCounter1)
        setupInputWithCounter(binding.etQuestion2, binding.tvCounter2)
        setupInputWithCounter(binding.etQuestion3, binding.tvCounter3)

        // The fetch comes after the watchers are attached, so restoring an answer with setText
        // also reports it through updateAnswer.
        fetchTagsFromApi()
    }

    private fun fetchTagsFromApi() {
        // A null or empty result leaves dataList and the question views as they were.
        userPresenter.getUserAskPage { result ->
            val list = result?.list
            if (!list.isNullOrEmpty()) {
                dataList = list
                renderQuestions(dataList)
            }
        }
    }

    private fun renderQuestions(list: List<UserAskPage>) {
        // 将已有的答案列表和接口拉取的数据列表进行合并
        selectList.forEach { answer ->
            val id = if (answer.askId.isNullOrEmpty()) answer.id else answer.askId
            // Both id and askName must match. A saved answer with askId "7" and name "Hobby" fills
            // only the fetched question with id "7" named "Hobby".
            val question = list.find { it.id == id && it.askName == answer.askName }
            // The typed answer takes precedence; askPrompt is the fallback, since that is where
            // confirmed edits store the text.
            if (answer.answer.isNullOrEmpty()) {
                question?.answer = answer.askPrompt
            } else {
                question?.answer = answer.answer
            }
        }

        // 根据数量逐个绑定
        list.forEachIndexed { index, question ->
            if (index == 0) {
                bindQuestionView(
                    binding.llQuestion1,
                    binding.tvQuestion1,
                    binding.etQuestion1,
                    question,
                    index + 1
                )
            } else if (index == 1) {
                bindQuestionView(
                    binding.llQuestion2,
                    binding.tvQuestion2,
                    binding.etQuestion2,
                    question,
                    index + 1
                )
            } else if (index == 2) {
                bindQuestionView(
                    binding.llQuestion3,
                    binding.tvQuestion3,
                    binding.etQuestion3,
                    question,
                    index + 1
                )
            }
        }
        // Only the first three questions are shown, and each box is hidden when the list has no
        // question at its position.
        binding.llQuestion1.isVisible = list.size > 0
        binding.llQuestion2.isVisible = list.size > 1
        binding.llQuestion3.isVisible = list.size > 2
    }

    private fun bindQuestionView(
        container: View,
        tvTitle: TextView,
        etInput: EditText,
        data: UserAskPage,
        order: Int
    ) {
        container.visibility = View.VISIBLE
        tvTitle.text = "${order}、${data.askName}"
        etInput.hint = data.askPrompt
        // The tag is the key that the watcher passes to updateAnswer. It is set before setText so
        // that the restored text is recorded under this question.
        etInput.tag = if (data.askId.isNullOrEmpty()) data.id else data.askId
        // A blank answer leaves whatever text the box already holds.
        if (!data.answer.isNullOrBlank()) {
            etInput.setText(data.answer)
        }
    }

    private fun setupInputWithCounter(
        editText: EditText,
        counterView: TextView,
        maxLength: Int = 20
    ) {
        // 初始化计数器
        updateCounter(counterView, editText.text.length, maxLength)
        
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            
            // Text longer than the limit is cut and set again, which re-enters this method.
            // Pasting 25 characters first stores all 25 and shows "25/20", then the second pass
            // stores the first 20 and shows "20/20".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 更新计数器
                updateCounter(counterView, s?.length ?: 0, maxLength)
                // Each of the three boxes reports under its own tag; any other EditText updates
                // only the counter.
                when (editText.id) {
                    binding.etQuestion1.id -> {
                        updateAnswer(binding.etQuestion1.tag.toString(), s.toString())
                    }
                    binding.etQuestion2.id -> {
                        updateAnswer(binding.etQuestion2.tag.toString(), s.toString())
                    }
                    binding.etQuestion3.id -> {
                        updateAnswer(binding.etQuestion3.tag.toString(), s.toString())
                    }
                }
                // 限制最大长度
                if ((s?.length ?: 0) > maxLength) {
                    editText.setText(s?.subSequence(0, maxLength))
                    editText.setSelection(maxLength)
                }
            }
        })
    }

    /**
     * 更新数据
     */
    private fun updateAnswer(tag: String, content: String) {
        // The tag is compared only with each item's id. Matching items are changed in place, and
        // the whole list is then copied into the registration data, which triggers the collector
        // in initData.
        dataList.forEach { data ->
            if (tag == data.id) {
                data.answer = content
            }
        }
        viewModel.updateData {
            it.copy(question = dataList)
        }
    }
    
    /**
     * 更新计数器显示
     */
    private fun updateCounter(textView: TextView, currentLength: Int, maxLength: Int) {
        textView.text = "$currentLength/$maxLength"
    }

    internal fun checkEnabled() {
        // Next is dimmed to 0.6 alpha and disabled while the step-5 check fails, and restored to
        // full opacity and enabled once it passes.
        if ((viewModel.data.value as RegistrationData).isStep5Valid()) {
            binding.layerBottom.btnNext.alpha = 1f
            binding.layerBottom.btnNext.isEnabled = true
        } else {
            binding.layerBottom.btnNext.alpha = 0.6f
            binding.layerBottom.btnNext.isEnabled = false
        }
    }

    override fun createContentView(): FragmentStep5Binding {
        return FragmentStep5Binding.inflate(layoutInflater)
    }

    override fun validateStep(): Boolean {
        // Uses the same check as checkEnabled, so a click on an enabled Next button normally
        // passes validation.
        return (viewModel.data.value as RegistrationData).isStep5Valid()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
