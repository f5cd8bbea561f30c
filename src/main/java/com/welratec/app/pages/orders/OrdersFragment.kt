/*
 * Hosts the order tabs and opens the order filter dialog from the filter icon.
 */
package com.welratec.app.pages.orders

import com.welratec.app.base.BaseFragment
import com.welratec.app.base.dialog.OrderQueryFilterDialog
import com.welratec.app.databinding.FragmentOrdersBinding
import com.welratec.app.utils.click

class OrdersFragment : BaseFragment<FragmentOrdersBinding>() {
    override fun createContentView() = FragmentOrdersBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        // Uses childFragmentManager so the page fragments live inside this fragment's lifecycle.
        val adapter = MyPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // Bound after the adapter is set so the tab strip can read the page count and titles.
        binding.tablayout.setViewPager(binding.viewPager)
    }

    override fun initListeners() {
        super.initListeners()
        binding.ivShaiXuan.click {
            // view is null before creation or after destruction, in which case no dialog opens.
            view?.let { it1 ->
                OrderQueryFilterDialog(requireActivity()).show(
                    it1
                )
            }
        }
    }
}
