/*
 * Shows a fixed list of ten education levels in a RecyclerView and highlights the level already
 * stored in the activity's mInfoParams. Each row tap moves the adapter's selection and records
 * that label in mData. The skip tap writes mData to educationLevel and calls setResultAndFinish.
 */
package com.welratec.app.pages.mine.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentEducationBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.utils.click

/**
 * 学历
 */
class EducationFragment : BaseFragment<FragmentEducationBinding>() {

    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    /**
     * Stays empty until a level is restored or tapped; skipping then writes the empty string.
     */
    private var mData = ""
    companion object {
        fun newInstance(activity: SelectInformationActivity): EducationFragment {
            val fragment = EducationFragment()
            fragment.activity = activity
            return fragment
        }
    }

    override fun createContentView(): FragmentEducationBinding {
        return FragmentEducationBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvSkip.click {
            activity?.mInfoParams?.educationLevel = mData
            activity?.setResultAndFinish()
        }
    }

    // data 的 setter 在 BRVAH 中为 internal
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initRecyclerView() {
        // list
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        val mAdapter = EducationAdapter()
        binding.mRecyclerView.adapter = mAdapter
        // 初始化数据
        val data = mutableListOf<String>()
        data.add("初中及以下")
        data.add("高中")
        data.add("商校/技校")
        data.add("大专")
        data.add("在校大学生")
        data.add("本科")
        data.add("在读研究生")
        data.add("在职研究生")
        data.add("研究生（硕士）")
        data.add("博士")
        // The adapter is given this same list object, so the indexOf lookup below searches exactly
        // what is displayed.
        mAdapter.data = data
        // 回显
        activity?.mInfoParams?.educationLevel?.let {
            // The stored value is kept even when it is not one of the ten labels, so skipping
            // writes it back unchanged.
            mData = it
            // indexOf returns -1 for an unknown label, and takeIf drops that case so no row is
            // highlighted.
            data.indexOf(it).takeIf { it>=0 }?.let {
                mAdapter.setPosition(it)
            }
        }

        // click
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setPosition(position)
            mData = mAdapter.getItem(position)
            // Redraws every row so that the row selected before this one is also refreshed.
            mAdapter.notifyDataSetChanged()
        }
    }

}
