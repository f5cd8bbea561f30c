/*
 * Lets the user pick a birth date, shows the whole-year age derived from it, and on the skip tap
 * writes age and birthday into the host activity's mInfoParams and calls setResultAndFinish.
 * initData seeds mAge and mData from those params and shows the age computed from the stored date.
 * The lazily built date dialog recomputes the age on every pick and stores the date in the backend
 * form. Both values reach the params only when tvSkip is tapped.
 */
package com.welratec.app.pages.mine.fragment

import com.welratec.app.base.BaseFragment
import com.welratec.app.base.dialog.CommonDateDialog
import com.welratec.app.databinding.FragmentAgeBinding
import com.welratec.app.pages.mine.SelectInformationActivity
import com.welratec.app.utils.click
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 年龄
 *
 */
class AgeFragment : BaseFragment<FragmentAgeBinding>() {

    /**
     * Set through newInstance. A fragment recreated by the system reads its host activity instead.
     */
    var activity: SelectInformationActivity? = null
        get() = field ?: super.getActivity() as? SelectInformationActivity
    companion object {
        fun newInstance(activity: SelectInformationActivity): AgeFragment {
            val fragment = AgeFragment()
            fragment.activity = activity
            return fragment
        }
    }

    override fun createContentView(): FragmentAgeBinding {
        return FragmentAgeBinding.inflate(layoutInflater)
    }

    /**
     * Defaults are 0 and the empty string, so tapping skip with nothing stored or picked writes
     * back 0 and "".
     */
    var mAge = 0
    var dateStrs = "1999-01-01"
    var mData = ""
    override fun initData() {
        super.initData()
        // The elvis keeps the default when the activity, the params or the field is null.
        mAge = activity?.mInfoParams?.age ?: mAge
        mData = activity?.mInfoParams?.birthday ?: mData
        if (mData.isNotEmpty()) {
            // Keeps the text before the first space, so "1999-06-01 00:00:00" becomes
            // "1999-06-01"; text with no space is used whole.
            dateStrs =  mData.split(" ")[0]
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // A failed parse lands in the catch, which leaves tvAge unchanged.
            try {
                val birthDate = format.parse(dateStrs)
                val birthCalendar = Calendar.getInstance().apply { time = birthDate }
                val currentCalendar = Calendar.getInstance()
                val years = currentCalendar[Calendar.YEAR] - birthCalendar[Calendar.YEAR]
                // This compares month and day, so leap years shift nothing. For example, a birth
                // date of 1999-06-01 on 2024-01-15: the year difference is 25, and since January 15
                // comes before June 1 the age is 24.
                val age = if (currentCalendar[Calendar.MONTH] * 100 + currentCalendar[Calendar.DAY_OF_MONTH] <
                    birthCalendar[Calendar.MONTH] * 100 + birthCalendar[Calendar.DAY_OF_MONTH]) {
                    years - 1
                } else {
                    years
                }
                // Only the label is set here; mAge keeps the age read from the params rather than
                // this recomputed one.
                binding.tvAge.text = "${age}岁"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.tvSkip.click {
            activity?.mInfoParams?.age = mAge
            activity?.mInfoParams?.birthday = mData
            activity?.setResultAndFinish()
        }
        binding.tvAge.click {
            // The dialog is created on the first tap and reused afterwards.
            dateDialog.show(requireActivity().window.decorView)
            dateDialog.setTitle("出生年月")
        }
    }

    override fun initRecyclerView() {
    }

    /**
     * 时间选择器
     */
    private val dateDialog: CommonDateDialog by lazy {
        CommonDateDialog(requireContext(), DateEntity.yearOnFuture(-18)) {
            // The parse below expects yyyy-MM-dd text from toDateStr, and this callback has no try
            // around it.
            dateStrs = it.toDateStr()
            // 解析选择的日期
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val birthDate = format.parse(dateStrs)
            val birthCalendar = Calendar.getInstance()
            birthCalendar.time = birthDate

            // 计算当前日期与生日之间的差距
            val currentCalendar = Calendar.getInstance()
            var age = currentCalendar[Calendar.YEAR] - birthCalendar[Calendar.YEAR]

            // 如果今年还没到生日（按月、日比较），则减去1年
            if (currentCalendar[Calendar.MONTH] * 100 + currentCalendar[Calendar.DAY_OF_MONTH] <
                birthCalendar[Calendar.MONTH] * 100 + birthCalendar[Calendar.DAY_OF_MONTH]) {
                age--
            }
            binding.tvAge.text = "${age}岁"
            // Age and date are updated together so that the skip tap writes a matching pair.
            mAge  = age
            // 保存后端格式
            mData = "${dateStrs} 00:00:00"
        }
    }

}
