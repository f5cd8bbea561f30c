/*
 * Backs a ViewPager2 with a fixed array of fragments built once; createFragment and getFragment
 * return those same instances, and the page count is the array size.
 */
package com.welratec.app.pages.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyPagerAdapter(fa: HomeFragment) :
    FragmentStateAdapter(fa) {
    private val fragments = arrayOf(
        ExploreFragment()
    )

    fun getFragment(pos: Int): Fragment = fragments[pos]

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
