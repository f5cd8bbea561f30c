/*
 * Lets the user pick one of twelve fixed labels from a list and stores the choice in the host
 * activity's mInfoParams.constellation. initRecyclerView fills the adapter and preselects any
 * stored value. Item clicks move the adapter's highlighted position and update the private mData
 * field. The skip handler copies mData into mInfoParams and asks the activity to finish with a
 * result.
 */
package com.welratec.app.pages.mine.fragment

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentXingZuoBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.utils.click

/**
 * Fields here are set by newInstance; a fragment the system recreates reads its host activity.
 */
class XingZuoFragment : BaseFragment<FragmentXingZuoBinding>() {
    /**
     * The getter runs on every read, and the safe cast gives null when the host is another
     * activity type, so every use below is null-safe and a tap then does nothing.
     */
    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    /**
     * Holds the current selection; initRecyclerView declares a local list with the same name, so
     * it must write this field through this.mData.
     */
    private var mData: String? = null
    override fun createContentView() = FragmentXingZuoBinding.inflate(layoutInflater)

    override fun initListeners() {
        super.initListeners()
        binding.tvSkip.click {
            // Writes mData as it stands, which is still null if initRecyclerView has not run yet.
            activity?.mInfoParams?.constellation = mData
            activity?.setResultAndFinish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = XingZuoAdapter()
        binding.mRecyclerView.adapter = adapter

        val mData = mutableListOf<String>()
        mData.add("白羊座")
        mData.add("金牛座")
        mData.add("双子座")
        mData.add("巨蟹座")
        mData.add("狮子座")
        mData.add("处女座")
        mData.add("天秤座")
        mData.add("天蝎座")
        mData.add("射手座")
        mData.add("摩羯座")
        mData.add("水瓶座")
        mData.add("双鱼座")
        adapter.setData(mData)

        // Preselect the saved constellation; without one, default to the first entry
        activity?.mInfoParams?.constellation?.let {
            this.mData = it
            // For example, a stored value of 天秤座 gives index 6. A value not in the list gives -1,
            // which leaves the highlight untouched while mData keeps the stored string.
            var dataPosition = mData.indexOf(it)
            if (dataPosition >= 0) {
                adapter.setPosition(dataPosition)
            }
        } ?: run {
            // Only the field is set here; the adapter position is not, so the highlight depends on
            // the adapter's own default.
            this.mData = mData[0]
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.setPosition(position)
            // Rebinds every row so both the old and the new highlighted rows redraw.
            adapter.notifyDataSetChanged()
            this.mData = adapter.getItem(position)
        }
    }


    companion object {
        fun newInstance(activity: SelectInformationActivity): XingZuoFragment {
            val fragment = XingZuoFragment()
            fragment.activity = activity
            return fragment
        }
    }
}
