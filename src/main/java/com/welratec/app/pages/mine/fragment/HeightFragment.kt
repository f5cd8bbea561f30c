/*
 * Lets the user choose a height from 140 to 220 cm with an option picker and writes the chosen
 * whole number to mInfoParams.height on the skip tap. initData builds the option list and starts
 * from the stored height, or from 160 cm when there is none. Each tap opens a new picker preset to
 * the last choice. The picker's callback updates the label, mHeightOptionData and mData together.
 */
package com.welratec.app.pages.mine.fragment

import com.welratec.app.base.BaseFragment
import com.welratec.app.base.dialog.CommonOptionPicker
import com.welratec.app.databinding.FragmentHeightBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.utils.click

/**
 * 身高
 */
class HeightFragment : BaseFragment<FragmentHeightBinding>() {

    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    companion object {
        fun newInstance(activity: SelectInformationActivity): HeightFragment {
            val fragment = HeightFragment()
            fragment.activity = activity
            return fragment
        }
    }

    override fun createContentView(): FragmentHeightBinding {
        return FragmentHeightBinding.inflate(layoutInflater)
    }

    /**
     * Null until initData sets it.
     */
    private var mData: Int? = null
    var mHeightList = mutableListOf<CommonOptionPicker.OptionData>()
    var mHeightOptionData = CommonOptionPicker.OptionData("160cm","160")
    override fun initData() {
        super.initData()
        // 140cm - 220cm 选择器
        for (it in 140 .. 220) {
            // For 150, the text is "150cm" and the value is "150".
            mHeightList.add(CommonOptionPicker.OptionData("${it}cm", it.toString()))
        }
        // A stored height outside 140–220 is still shown and kept.
        activity?.mInfoParams?.height?.let {
            mHeightOptionData = CommonOptionPicker.OptionData("${it}cm", it.toString())
            binding.tvHeight.text = "${it}cm"
            mData = it
        } ?: run {
            // 默认160
            binding.tvHeight.text = mHeightOptionData.text
            // "160".toInt() gives 160, so skipping without a stored height or a pick writes 160.
            mData = mHeightOptionData.value.toInt()
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvSkip.click {
            activity?.mInfoParams?.height = mData
            activity?.setResultAndFinish()
        }

        binding.tvHeight.click {
            val optionPicker = CommonOptionPicker(requireContext(), binding.tvHeight.text.toString()) {
                // 更新数据
                binding.tvHeight.text = it.text
                mHeightOptionData = it
                // Every value was built from an Int, so toInt succeeds for options taken from
                // mHeightList.
                mData = it.value.toInt()
            }
            // The picker is preset to the last choice before the list is given to it.
            optionPicker.setCurrentValue(mHeightOptionData)
            optionPicker.updateData(mHeightList)
            optionPicker.show(requireActivity().window.decorView)
        }
    }

    override fun initRecyclerView() {
    }


}
