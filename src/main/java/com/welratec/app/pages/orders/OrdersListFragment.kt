/*
 * Shows a vertical list of SystemMessageModel items through OrdersAdapter, filled with three fixed
 * sample entries. An item click reads the model at the tapped position.
 */
package com.welratec.app.pages.orders

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.adapt.OrdersAdapter
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentOrdersListBinding
import com.welratec.app.model.SystemMessageModel
import top.garvovio.utils.RefreshViewHelper

class OrdersListFragment : BaseFragment<FragmentOrdersListBinding>() {
    override fun createContentView() = FragmentOrdersListBinding.inflate(layoutInflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun initRecyclerView() {
        super.initRecyclerView()
        binding.includeRefreshListview.mRecyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = OrdersAdapter()
        binding.includeRefreshListview.mRecyclerView.adapter = adapter
        val mData = mutableListOf<SystemMessageModel>()

        // Each entry is built from a name string and an integer.
        mData.add(SystemMessageModel("张三",20))
        mData.add(SystemMessageModel("李四",22))
        mData.add(SystemMessageModel("王五",25))

        // setList replaces the adapter's whole contents with these three entries.
        adapter.setList(mData)
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)
        }
    }

    /**
     * by lazy defers building the RefreshViewHelper until mHelper is first read. It is given this
     * fragment, with both pull-to-refresh and load-more enabled.
     */
    private val mHelper by lazy { RefreshViewHelper(this, isShowLoadMore = true, isShowRefresh = true) }
}
