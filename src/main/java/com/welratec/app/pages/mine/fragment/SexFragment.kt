/*
 * Lets the user choose between two sex options and writes "FEMALE" or "MALE" into the host
 * activity's mInfoParams on skip. initData shows the stored value as a selected state. The two
 * option clicks keep the selected views and mData in step. mData starts as the stored value, so
 * confirming without a click writes back whatever was stored, including null.
 */
package com.welratec.app.pages.mine.fragment

import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentSexBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.utils.click

class SexFragment : BaseFragment<FragmentSexBinding>() {
    /**
     * Falls back to the attached activity when newInstance did not set the field.
     */
    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    private var mData: String? = null
    companion object {
        fun newInstance(activity: SelectInformationActivity): SexFragment {
            val fragment = SexFragment()
            fragment.activity = activity
            return fragment
        }
    }

    override fun createContentView(): FragmentSexBinding {
        return FragmentSexBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        val sex = activity?.mInfoParams?.sex
        // Any stored value other than "MALE", and a missing value, shows the woman option as
        // selected. mData still keeps the stored value as it is.
        sex?.let {
            mData = it
            if(it == "FEMALE"){
                binding.tvWoman.setSelected(true)
                binding.tvMan.setSelected(false)
            }else if(it == "MALE"){
                binding.tvWoman.setSelected(false)
                binding.tvMan.setSelected(true)
            }else{
                binding.tvWoman.setSelected(true)
                binding.tvMan.setSelected(false)
            }
        } ?: run {
            binding.tvWoman.setSelected(true)
            binding.tvMan.setSelected(false)
        }

    }
    override fun initListeners() {
        super.initListeners()
        binding.tvSkip.click {
            // Writes mData as it stands, null included, over the stored sex.
            activity?.mInfoParams?.sex = mData
            activity?.setResultAndFinish()
        }
        binding.tvWoman.click {
            binding.tvWoman.setSelected(true)
            binding.tvMan.setSelected(false)
            mData = "FEMALE"
        }
        binding.tvMan.click {
            binding.tvWoman.setSelected(false)
            binding.tvMan.setSelected(true)
            mData = "MALE"
        }

    }

    /**
     * This page has no list, so the override does nothing.
     */
    override fun initRecyclerView() {

    }
}
