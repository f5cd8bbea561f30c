/*
 * Shows an occupation picker page inside SelectInformationActivity and writes the chosen value
 * back to that activity. initData asks the activity's presenter for the industry list and hands it
 * to the picker. It then fills the label from the saved profession, or else from the first
 * top-level entry and its first child. The picker callback and both defaults keep mData equal to
 * the label, and tvSkip copies mData into mInfoParams.profession before asking the activity to
 * finish.
 */
package com.welratec.app.pages.mine.fragment

import com.welratec.app.base.BaseFragment
import com.welratec.app.base.dialog.CustomPeriodPicker1
import com.welratec.app.databinding.FragmentOccupationBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.utils.click

class OccupationFragment : BaseFragment<FragmentOccupationBinding>() {


    /**
     * Falls back to the hosting activity when newInstance did not set it; stays null if the host
     * is another type.
     */
    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    override fun createContentView(): FragmentOccupationBinding {
        return FragmentOccupationBinding.inflate(layoutInflater)
    }

    /**
     * Null until a default, a saved value or a picker choice sets it.
     */
    var mData : String? = null
    /**
     * Built on first use, so requireContext runs only once the fragment is attached.
     */
    private val customPeriodPicker: CustomPeriodPicker1 by lazy {
        CustomPeriodPicker1(requireContext()) {
            binding.tvOccupation.text = it
            mData = it
        }
    }

    companion object {
        fun newInstance(activity: SelectInformationActivity) : OccupationFragment {
            return OccupationFragment().apply {
                this.activity = activity
            }
        }
    }

    override fun initData() {
        super.initData()
        activity?.apply {
            mSelectInformationPresenter?.getHangYe{
                if (it != null) {
                    customPeriodPicker.setData(it)
                    if (activity?.mInfoParams?.profession.isNullOrEmpty()) {
                        // No saved profession: preselect the first top-level industry and its first sub-item
                        val first1 = it.filter { it.parentId == 0 }.firstOrNull()
                        if (first1 != null) {
                            // If the top-level entry has no children, both the label and mData
                            // stay unset.
                            val first = it.filter { it.parentId == first1.id }.firstOrNull()
                            if (first != null) {
                                // Parent "A" and child "B" give "A  B", with two spaces.
                                this@OccupationFragment.binding.tvOccupation.text = "${first1.name}  ${first.name}"
                                mData = this@OccupationFragment.binding.tvOccupation.text.toString()
                            }
                        }
                    } else {
                        activity?.mInfoParams?.profession?.apply {
                            this@OccupationFragment.binding.tvOccupation.text = this
                            mData = this
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        binding.tvSkip.click {
            // Written on every tap, so a null mData clears the profession.
            activity?.mInfoParams?.profession = mData
            activity?.setResultAndFinish()
        }

        binding.tvOccupation.click {
            customPeriodPicker.show(this.requireActivity().window.decorView)
        }

    }
}
