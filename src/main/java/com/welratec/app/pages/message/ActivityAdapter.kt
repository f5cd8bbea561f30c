/*
 * Supplies a two-page ViewPager2 with list fragments built once, for "join" and "owner", returning
 * the same instances by position.
 */
package com.welratec.app.pages.message

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ActivityAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

  private val fragments = arrayOf(
    ActivityListFragment.newInstance("join"),
    ActivityListFragment.newInstance("owner")
  )

  // 获取指定位置的Fragment实例
  fun getFragment(position: Int): Fragment = fragments[position]

  override fun getItemCount(): Int = fragments.size

  override fun createFragment(position: Int): Fragment {
    // Returns the prebuilt instance instead of creating a new fragment.
    return fragments[position]
  }
}
