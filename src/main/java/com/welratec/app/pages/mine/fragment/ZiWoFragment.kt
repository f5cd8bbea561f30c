/*
 * Edits a free-text self introduction held in the host activity's mInfoParams. initData copies any
 * stored text into the edit field. Both the skip and next buttons store the trimmed text; skip
 * then finishes with a result, while next calls saveInfo. A text watcher keeps a live character
 * count against the 500 limit.
 */
package com.welratec.app.pages.mine.fragment

import android.text.Editable
import android.text.TextWatcher
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentZiWoBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.click

class ZiWoFragment : BaseFragment<FragmentZiWoBinding>() {
    /**
     * Falls back to the attached activity on each read, or null when the host is another type.
     */
    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    override fun createContentView() = FragmentZiWoBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        activity?.let {
            it.mInfoParams?.let { it ->
                it.selfIntroduction?.let { selfIntroduction ->
                    binding.etRemark.setText(selfIntroduction)
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvSkip.click {
            // Trimming stores whitespace-only input as an empty string, not null.
            activity?.mInfoParams?.selfIntroduction = binding.etRemark.text.toString().trim()
            activity?.setResultAndFinish()
        }

        //最长输入500字符的限制
        binding.etRemark.filters = arrayOf(EmojoAndLengthFilter(500))
        // The counter uses the untrimmed length, so leading and trailing spaces count toward 500
        // even though they are dropped when stored.
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var indexSize = 0
                if (s != null) {
                    indexSize = s.length
                }

                // For example, 37 characters shows 37/500; a null Editable shows 0/500.
                binding.tvTextLength.text = "${indexSize}/500"
            }
        })

        // Unlike skip, this hands off to saveInfo instead of finishing directly.
        binding.btnNext.click {
            activity?.mInfoParams?.selfIntroduction = binding.etRemark.text.toString().trim()
            activity?.saveInfo()
        }
    }

    override fun initRecyclerView() {
    }

    companion object {
        fun newInstance(activity: SelectInformationActivity): ZiWoFragment {
            val fragment = ZiWoFragment()
            fragment.activity = activity
            return fragment
        }
    }
}
