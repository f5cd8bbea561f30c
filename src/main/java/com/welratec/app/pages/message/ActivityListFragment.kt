/*
 * Shows a paged list of dinner activity orders, either those the user joined or those the user
 * created, picked by the "TYPE" argument. initData reads that argument, attaches the adapter and
 * starts the first load. The refresh and load-more listeners call loadData, which resets paging
 * for non-MORE loads and hands off to joinList or ownerList. Those methods request pageNo and
 * pageSize from the presenter, stop the matching indicator, replace or append adapter data,
 * advance pageNo and toggle the empty layer. Item clicks open web pages through WebViewActivity,
 * each wrapped in CheckDisabledCallback.checkUserDisabled.
 */
package com.welratec.app.pages.message

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.adapter.ActivityJoinAdapter
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentActivityListBinding
import com.welratec.app.model.LoadType
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.repository.presenter.DinnerPresenter
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.welratec.common.CheckDisabledCallback

class ActivityListFragment : BaseFragment<FragmentActivityListBinding>() {

    private val mDinnerPresenter by presenter<DinnerPresenter>()
    //操作类型 分为join 参加的  创建的owner
    private var activityType = ""
    /**
     * Next page to request. It is set to 1 on init and refresh and goes up by one after each
     * non-empty page: a refresh that returns items makes it 2, and a load-more that then returns
     * items makes it 3.
     */
    internal var pageNo = 1
    private val pageSize = 5
    /**
     * The first callback opens restaurant-detail with the item's shopId and orderId and
     * source=activity. The second picks a page from the item's isOwner flag and status.
     */
    internal val mAdapter = ActivityJoinAdapter(
        {
            CheckDisabledCallback.checkUserDisabled {
                //跳转餐厅详情
                WebViewActivity.launch(
                    requireActivity(), PathBuilder().path("restaurant-detail")
                        .query("id", "${it.shopId}")
                        .query("orderId", "${it.orderId}")
                        .query("source", "activity")
                        .build()
                )
            }
        },
        {
            CheckDisabledCallback.checkUserDisabled {
                // isOwner is forced to true for items loaded by ownerList. Join items keep
                // whatever value the response carries.
                if (it.isOwner) {
                    Log.wtf("item.status=", it.status)
                    //我发起的
                    when (it.status) {
                        "REJECT", "RESERVE_SUCCESS" -> {
                            //去发布活动邀约
                            WebViewActivity.launch(
                                requireActivity(), PathBuilder()
                                    .path("release-activity")
                                    .query("orderId", "${it.orderId}")
                                    .build()
                            )
                        }
                        "RESERVE_IN", "RESERVE_ERROR" -> {
                            //到预约状态页面
                            WebViewActivity.launch(
                                requireActivity(), PathBuilder()
                                    .path("booking-restaurants-status")
                                    .query("orderId", "${it.orderId}")
                                    .build()
                            )
                        }
                        "WAIT_CHECK" -> {
                            //待审核
                            WebViewActivity.launch(
                                requireActivity(), PathBuilder()
                                    .path("auditForActivity")
                                    .query("orderId", "${it.orderId}")
                                    .build()
                            )
                        }
                        else -> {
                            //跳转邀约详情
                            WebViewActivity.launch(
                                requireActivity(), PathBuilder()
                                    .path("myActivityDetail")
                                    .query(
                                        "id",
                                        "${it.orderId}"
                                    ).build()
                            )
                        }
                    }
                } else {
                    //别人邀请我参加
                    WebViewActivity.launch(
                        requireActivity(), PathBuilder().path("myActivityDetailForMe")
                            .query("id", "${it.orderId}")
                            .build()
                    )
                }
            }
        }
    )

    companion object {
        private const val TYPE = "TYPE"
        // A type of exactly "join" selects the joined list. Any other value, including "owner",
        // goes to ownerList.
        fun newInstance(type: String): ActivityListFragment {
            return ActivityListFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type) //join 参加的  owner 创建的
                }
            }
        }
    }

    override fun createContentView(): FragmentActivityListBinding {
        return FragmentActivityListBinding.inflate(layoutInflater)
    }

    /**
     * mAdapter is a field, so it outlives the view. cleanup is called here each time the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.cleanup()
    }

    override fun initData() {
        // A missing argument gives "", which loadData treats as the owner list.
        activityType = arguments?.getString(TYPE) ?: ""

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        loadData()

    }

    override fun initListeners() {
        binding.mRefreshView.run {
            setOnRefreshListener { loadData(LoadType.REFRESH) }
            // MORE tells loadData to keep the current pageNo rather than reset it.
            setOnLoadMoreListener { loadData(LoadType.MORE) }
        }
    }

    override fun serviceError() {
        binding.mRefreshView.finishRefresh()
    }

    /**
     * When the user is not logged in, this stops whichever indicator is running, shows the empty
     * layer and returns without a request. Items already in the adapter are left in place.
     */
    private fun loadData(loadType: LoadType = LoadType.INIT) {
        if (!UserCache.isLogin()) {
            if (loadType == LoadType.MORE) binding.mRefreshView.finishLoadMore() else binding.mRefreshView.finishRefresh()
            showEmptyLayer(true)
            return
        }
        // INIT and REFRESH restart from page 1 and re-enable load-more after an earlier
        // no-more-data state.
        if (loadType != LoadType.MORE) {
            pageNo = 1
            binding.mRefreshView.setNoMoreData(false)
        }
        if ("join" == activityType) {
            joinList(loadType)
        } else {
            ownerList(loadType)
        }
    }

    //我参加的
    private fun joinList(loadType: LoadType = LoadType.INIT) {
        //如果这一页有数据，表示下一页pageNo要+1
        val initPageNo = pageNo
        // initPageNo is always 1 for non-MORE loads because loadData reset pageNo just before, so
        // a non-empty first page sets pageNo to 2.
        mDinnerPresenter.joinActivityOrderPage(pageNo, pageSize, { res ->
            if (loadType == LoadType.MORE) binding.mRefreshView.finishLoadMore() else binding.mRefreshView.finishRefresh()
            // A null response or null list is handled the same as an empty page.
            val data = res?.list ?: emptyList()
            when (loadType) {
                LoadType.MORE -> {
                    if (data.isEmpty()) {
                        // pageNo is left unchanged here, so a later load-more asks for the same
                        // page again.
                        binding.mRefreshView.finishLoadMoreWithNoMoreData()
                    } else {
                        mAdapter.addMoreData(data)
                        pageNo += 1
                    }
                }
                else -> {
                    // Non-MORE loads replace the whole list. An empty result leaves pageNo at 1.
                    mAdapter.updateData(data)
                    if (data.isNotEmpty()) {
                        pageNo = initPageNo + 1
                    } else {
                        pageNo = 1
                    }
                }
            }
            // Visibility follows the adapter's total count, so an empty extra page on top of
            // existing items keeps the layer hidden.
            showEmptyLayer(mAdapter.itemCount == 0)
        }, {
            // On failure the indicator stops and pageNo stays the same, so a retry requests the
            // same page while the shown items remain.
            if (loadType == LoadType.MORE) binding.mRefreshView.finishLoadMore() else binding.mRefreshView.finishRefresh()
            showEmptyLayer(mAdapter.itemCount == 0)
        })
    }

    //创建的(ownerActivityOrderPage)
    private fun ownerList(loadType: LoadType = LoadType.INIT) {
        //如果这一页有数据，表示下一页pageNo要+1
        val initPageNo = pageNo
        mDinnerPresenter.ownerActivityOrderPage(pageNo, pageSize, { res ->
            if (loadType == LoadType.MORE) binding.mRefreshView.finishLoadMore() else binding.mRefreshView.finishRefresh()
            // Marking every item as owned sends clicks down the status-based owner branch of the
            // second adapter callback.
            val data = res?.list?.map { it.copy(isOwner = true) } ?: emptyList()

            when (loadType) {
                LoadType.MORE -> {
                    if (data.isEmpty()) {
                        binding.mRefreshView.finishLoadMoreWithNoMoreData()
                    } else {
                        mAdapter.addMoreData(data)
                        pageNo += 1
                    }
                }
                else -> {
                    mAdapter.updateData(data)
                    if (data.isNotEmpty()) {
                        pageNo = initPageNo + 1
                    } else {
                        pageNo = 1
                    }
                }
            }
            showEmptyLayer(mAdapter.itemCount == 0)
        }, {
            if (loadType == LoadType.MORE) binding.mRefreshView.finishLoadMore() else binding.mRefreshView.finishRefresh()
            showEmptyLayer(mAdapter.itemCount == 0)
        })
    }

    fun showEmptyLayer(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden layer takes no layout space.
        binding.layerEmpty.root.visibility = if (show) View.VISIBLE else View.GONE
    }
}
