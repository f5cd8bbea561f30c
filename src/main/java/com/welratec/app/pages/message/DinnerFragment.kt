/*
 * Shows the user's dinner invitation orders in a paged, pull-to-refresh list and turns taps on an
 * entry, its chat button or its avatar into navigation: a WebView page whose path is built with
 * PathBuilder, an IM chat, or a hand-off to the parent message page. loadData drives the presenter
 * and tracks pageNo, so refresh and initial loads restart at page 1 while load-more appends. Each
 * response or failure closes the matching refresh or load-more indicator and shows the empty layer
 * by adapter item count. Data loads in initData and again on every onResume.
 */
package com.welratec.app.pages.message

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.adapter.AppointmentAdapter
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentDinnerBinding
import com.welratec.app.model.LoadType
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.repository.presenter.DinnerPresenter
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.tencent.qcloud.tuicore.TUILogin
import java.lang.ref.WeakReference

/**
 * 约饭邀请列表：按订单状态跳转到对应的 WebView 页面。
 */
class DinnerFragment : BaseFragment<FragmentDinnerBinding>() {

    /**
     * Created lazily on the first loadData call and scoped to this fragment by ViewModelProvider;
     * the fragment is handed over as a WeakReference.
     */
    private val mDinnerPresenter: DinnerPresenter by lazy {
        ViewModelProvider(this)[DinnerPresenter::class.java].apply { setView(WeakReference(this@DinnerFragment)) }
    }
    /**
     * Next page to request: reset to 1 by refresh or init, advanced only when a page comes back
     * with items.
     */
    var pageNo = 1
    /**
     * Taps are routed by item.status; any status not listed here does nothing on tap.
     */
    val mAdapter = AppointmentAdapter(
        onItemClicked = { item ->
            when (item.status) {
                "WAIT_CONFIRM" -> {
                    // 发起方且未打招呼时进入选人页；其余跳详情。
                    if (item.isHello != "GREET" && item.isInite == true) {
                        // Goes to the person-selection page only when isInite is true and isHello
                        // is not "GREET".
                        launchInvitationDetail("select-invitation-person", item.orderId)
                    } else {
                        // Passing isInite makes launchInvitationDetail add peopleType; a null
                        // isInite leaves it out.
                        launchInvitationDetail("invitation-detail", item.orderId, isInite = item.isInite)
                    }
                }
                "RESERVE_IN" -> launchInvitationDetail("invitation-detail", item.orderId, isInite = item.isInite)
                "WAIT_COME" -> {
                    // A null isInite falls into the participant branch here.
                    if (item.isInite == true) {
                        launchInvitationDetail("invitation-detail", item.orderId, isInite = true)
                    } else {
                        // 收到的邀请：进入参与方详情页。
                        launchInvitationDetail("invitationDetailForParticipate", item.orderId, item.orderInviteUserId)
                    }
                }
                "WAIT_JOIN" -> {
                    // Unlike WAIT_COME, a null isInite takes the else branch here and opens with
                    // orderId.
                    if (item.isInite == false) {
                        // 收到的邀请：以 orderAcceptId 打开餐厅详情。
                        WebViewActivity.launch(requireContext(), PathBuilder().path("restaurant-detail")
                            .query("id", item.shopId)
                            .query("orderAcceptId", item.orderId)
                            .query("orderInviteUserId", item.orderInviteUserId.orEmpty())
                            .query("isHello", item.isHello.orEmpty())
                            .build())
                    } else {
                        WebViewActivity.launch(requireContext(), PathBuilder().path("restaurant-detail")
                            .query("id", item.shopId)
                            .query("orderId", item.orderId)
                            .query("isHello", item.isHello.orEmpty())
                            .build())
                    }
                }
            }
        },
        onChatClicked = { item ->
            if (item.isInite == true) {
                // A null id makes goChat defer to the parent MessageMainFragment.
                goChat(item.inviteUserId)
            } else {
                goChat(item.reserveUserId)
            }
        },
        onAvatarClicked = { item ->
            val userId = if (item.isInite == true) item.inviteUserId.orEmpty() else item.reserveUserId.orEmpty()
            if (userId.isNotEmpty()) {
                WebViewActivity.launch(requireContext(), PathBuilder()
                    .path("double-restaurant")
                    .query("userId", userId)
                    .query("isClose", "1")
                    .query("isView", "1")
                    .build())
            }
        }
    )

    override fun createContentView(): FragmentDinnerBinding = FragmentDinnerBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the fragment resumes, replacing the adapter contents.
        loadData(LoadType.REFRESH)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field and outlives the view, so it is cleaned up when the view goes.
        mAdapter.cleanup()
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        loadData(LoadType.INIT)
    }

    override fun initListeners() {
        binding.mRefreshView.setOnRefreshListener { loadData(LoadType.REFRESH) }
        binding.mRefreshView.setOnLoadMoreListener { loadData(LoadType.MORE) }
    }

    /**
     * Only the refresh indicator is closed here; a pending load-more is left running.
     */
    override fun serviceError() {
        binding.mRefreshView.finishRefresh()
    }

    fun goChat(targetUserId: String?) {
        if (targetUserId == null || !TUILogin.isUserLogined()) {
            // 无目标用户或 IM 未登录时交给上层消息页处理。
            (parentFragment as? MessageMainFragment)?.goChat()
            return
        }
        IMSendUtil.openIMChat(requireContext(), targetUserId)
    }

    private fun loadData(loadType: LoadType = LoadType.INIT) {
        if (!UserCache.isLogin()) {
            // Not logged in: no request is made, the indicator for this load type is stopped, and
            // the adapter keeps whatever it held.
            if (loadType == LoadType.MORE) binding.mRefreshView.finishLoadMore() else binding.mRefreshView.finishRefresh()
            showEmptyLayer(true)
            return
        }
        // INIT and REFRESH both restart paging and re-enable load-more.
        if (loadType != LoadType.MORE) {
            pageNo = 1
            binding.mRefreshView.setNoMoreData(false)
        }
        // Snapshot of the requested page, used in the callback to set pageNo for non-MORE loads.
        val currentPage = pageNo

        mDinnerPresenter.inviteOrderPage(
            pageNo = pageNo,
            pageSize = 100,
            callback = { entity ->
                if (loadType == LoadType.MORE) {
                    binding.mRefreshView.finishLoadMore()
                } else {
                    binding.mRefreshView.finishRefresh()
                }
                val list = entity?.list ?: emptyList()
                when (loadType) {
                    LoadType.MORE -> {
                        if (list.isEmpty()) {
                            // An empty page ends paging; pageNo is not advanced, so a later
                            // refresh re-enables it.
                            binding.mRefreshView.finishLoadMoreWithNoMoreData()
                        } else {
                            mAdapter.addMoreData(list)
                            pageNo += 1
                        }
                    }

                    else -> {
                        mAdapter.updateData(list)
                        if (list.isNotEmpty()) {
                            // E.g. a refresh requests page 1 and gets items, so pageNo becomes 2
                            // and the next MORE asks for page 2.
                            pageNo = currentPage + 1
                        } else {
                            pageNo = 1
                        }
                    }
                }
                showEmptyLayer(mAdapter.itemCount == 0)
            },
            failCallback = {
                if (loadType == LoadType.MORE) {
                    // On failure the adapter data and pageNo stay as they were.
                    binding.mRefreshView.finishLoadMore()
                } else {
                    binding.mRefreshView.finishRefresh()
                }
                showEmptyLayer(mAdapter.itemCount == 0)
            }
        )
    }

    private fun launchInvitationDetail(
        path: String,
        orderId: String?,
        orderInviteUserId: String? = null,
        isInite: Boolean? = null
    ) {
        // A null orderId is sent as an empty value.
        val builder = PathBuilder().path(path)
            .query("orderId", orderId.orEmpty())
            .query("isAPP", "APP")
        orderInviteUserId?.let { builder.query("orderInviteUserId", it) }
        // When isInite is null, peopleType is omitted from the query.
        isInite?.let {
            // peopleType=1代表我是发起方。
            builder.query("peopleType", if (it) "1" else "2")
        }
        WebViewActivity.launch(requireContext(), builder.build())
    }

    internal fun showEmptyLayer(show: Boolean) {
        binding.layerEmpty.root.visibility = if (show) View.VISIBLE else View.GONE
    }
}
