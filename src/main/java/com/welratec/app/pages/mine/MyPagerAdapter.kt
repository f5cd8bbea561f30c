/*
 * Supplies the pages of SelectInformationActivity's ViewPager2, one fragment per profile field.
 * The page count is the size of mTitles, and createFragment maps each position to a fragment
 * factory, passing the activity to every page. Title order and position cases must stay aligned;
 * for example, index 7 "家乡" matches the hometown address page.
 */
package com.welratec.app.pages.mine

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welratec.app.pages.mine.fragment.AddressFragment
import com.welratec.app.pages.mine.fragment.AgeFragment
import com.welratec.app.pages.mine.fragment.EducationFragment
import com.welratec.app.pages.mine.fragment.HeightFragment
import com.welratec.app.pages.mine.fragment.OccupationFragment
import com.welratec.app.pages.mine.fragment.SchoolFragment
import com.welratec.app.pages.mine.fragment.SexFragment
import com.welratec.app.pages.mine.fragment.XingQuBqFragment
import com.welratec.app.pages.mine.fragment.XingZuoFragment
import com.welratec.app.pages.mine.fragment.ZiWoFragment
import com.welratec.app.pages.user.Step2Fragment
import com.welratec.app.pages.user.Step4Fragment
import com.welratec.app.pages.user.Step5Fragment

class MyPagerAdapter(var activity: SelectInformationActivity) : FragmentStateAdapter(activity) {

    /**
     * Only the array's size is read here, so adding a title adds a page, which then needs its own
     * case below or it falls to the else branch.
     */
    private val mTitles = arrayOf("年龄",
        "性别",
        "身高",
        "星座",
        "学校",
        "学历",
        "职业",
        "家乡",
        "现居",
        "自我介绍",
        "兴趣标签",
        "口味喜欢",
        "MBTI",
        "约饭宣言")


    override fun getItemCount(): Int {
        return mTitles.size
    }

    /**
     * ViewPager2 calls this when a page is first needed or recreated, so each call builds a new
     * fragment instance.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AgeFragment.newInstance(activity)
            1 -> SexFragment.newInstance(activity)
            2 -> HeightFragment.newInstance(activity)
            3 -> XingZuoFragment.newInstance(activity)
            4 -> SchoolFragment.newInstance(activity)
            5 -> EducationFragment.newInstance(activity)
            6 -> OccupationFragment.newInstance(activity)
            // One fragment type serves both address pages, and the string argument tells the
            // hometown page from the current-residence page.
            7 -> AddressFragment.newInstance(activity, "家乡")
            8 -> AddressFragment.newInstance(activity, "现居")
            9 -> ZiWoFragment.newInstance(activity)
            10 -> XingQuBqFragment.newInstance(activity)
            // Positions 11 to 13 reuse fragments from the user package rather than the
            // mine.fragment ones.
            11 -> Step2Fragment.newInstance(activity)
            12 -> Step4Fragment.newInstance(activity)
            13 -> Step5Fragment.newInstance(activity)
            else -> XingQuBqFragment.newInstance(activity)
        }
    }

}
