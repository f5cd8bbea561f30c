/*
 * Supplies four tabs to a ViewPager, taking titles from mTitles and creating a fresh
 * OrdersListFragment for every position, so every tab shows the same kind of list.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package com.welratec.app.pages.orders

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mTitles: Array<String> = arrayOf("全部", "双人约饭","多人约饭", "熟人约饭")
    /**
     * The page count follows the title array, so adding a title adds a page.
     */
    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> {
                OrdersListFragment()
            }
            1 -> {
                OrdersListFragment()
            }
            2 -> {
                OrdersListFragment()
            }
            else -> {
                OrdersListFragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position outside 0..3 throws an index exception.
        return mTitles[position]
    }
}
