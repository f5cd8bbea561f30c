/*
 * Supplies the two message pages to the pager; positions follow array order, so position 0 is
 * MessageFragment and position 1 is DinnerFragment.
 */
package com.welratec.app.pages.message

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welratec.app.base.BaseFragment

class MsgPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragments: Array<BaseFragment<out ViewBinding>> = arrayOf(
        MessageFragment(),
        DinnerFragment(),
    )

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the instance built with the adapter, the same one getFragment gives.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
