/*
 * Shows a paged list of system notifications for the signed-in user and opens the right screen
 * when one is tapped. initListeners connects the refresh helper to the adapter and sets a refresh
 * listener that calls loadData with the requested page and a fixed size of 20. Page results come
 * through MessagePresenter. Page 1 replaces the list and later pages are appended. The helper's
 * loading state is then ended, either in that callback or in serviceError. Tapped MEMBER or SHOP
 * messages go through handleInvitationMessage, which picks a native screen or a PathBuilder web
 * page from thirdType; all other messages open SystemMessageDetailActivity.
 */
package com.welratec.app.pages.message

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.adapt.SystemMessagesAdapter
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivitySystemMessagesBinding
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.mine.PersonaInfoActivity
import com.welratec.app.pages.mine.SettlementHistoryActivity
import com.welratec.app.repository.dict.SendMessageThirdTypeEnum
import com.welratec.app.repository.model.SystemMessageEntity
import com.welratec.app.repository.presenter.MessagePresenter
import com.welratec.app.utils.PathBuilder
import com.welratec.common.CheckDisabledCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.util.ApiUtils
import java.lang.ref.WeakReference
import top.garvovio.utils.RefreshViewHelper

/**
 * 消息通知列表
 */
class SystemMessagesActivity : BaseActivity<ActivitySystemMessagesBinding>() {
    companion object {
        /**
         * Sends no extras, so a plain Context is all a caller needs to open this list.
         */
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, SystemMessagesActivity::class.java))
        }
    }

    /**
     * Created on first use and scoped to this activity through ViewModelProvider. The view is held
     * only through a WeakReference, so the presenter never keeps the activity alive; loadData and
     * initData both reach the presenter through this property.
     */
    private val mMessagePresenter: MessagePresenter by lazy {
        ViewModelProvider(this).get(MessagePresenter::class.java).apply {
            setView(WeakReference(this@SystemMessagesActivity))
        }
    }

    /**
     * Owns the list's refresh and load-more state; loadData, serviceError and serviceNoData each
     * end or update that state.
     */
    private val mHelper: RefreshViewHelper by lazy { RefreshViewHelper(this, true, true) }
    /**
     * One adapter instance is shared by the helper, the click listener and loadData, so page
     * results and clicks refer to the same rows.
     */
    private val adapter: SystemMessagesAdapter by lazy {
        SystemMessagesAdapter()
    }

    override fun createContentView() = ActivitySystemMessagesBinding.inflate(layoutInflater)

    /**
     * The refresh listener receives three values but uses only the page number; the page size is
     * always 20.
     */
    override fun initListeners() {
        mHelper.apply {
            setLayoutManagerAndAdapter(LinearLayoutManager(this@SystemMessagesActivity), adapter)
            refreshListener = { _, pageNumber, _ ->
                loadData(pageNumber, 20)
            }
        }

        // getItem can return null for the position, and then nothing happens. Navigation runs only
        // inside the block handed to CheckDisabledCallback.checkUserDisabled, so that check
        // governs whether any screen opens.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.also { clickedMessage ->
                CheckDisabledCallback.checkUserDisabled {
                    // Only these two messageType values are routed by thirdType; any other value,
                    // including null, opens the plain detail screen.
                    if (clickedMessage.messageType == "MEMBER" || clickedMessage.messageType == "SHOP") {
                        handleInvitationMessage(clickedMessage)
                    } else {
                        // A null content falls back to brief, and a null pushTime becomes an empty
                        // string.
                        SystemMessageDetailActivity.launch(
                            this,
                            clickedMessage.title,
                            clickedMessage.content ?: clickedMessage.brief,
                            clickedMessage.pushTime ?: ""
                        )
                    }
                }
            }
        }

        // Called last, so the adapter and refresh listener are already installed when the helper
        // is asked to refresh.
        mHelper.autoRefresh(false)
    }

    // 处理邀约消息
    private fun handleInvitationMessage(message: SystemMessageEntity) {
        val clickedMessage = message
        // The initiator id is compared with the current user id in many branches below to choose
        // between initiator and participant pages.
        val initiatorUserId = clickedMessage.initiatorUserId

        val thirdType = clickedMessage.thirdType
        // A null otherId becomes an empty string, so every query built from it gets a non-null
        // value.
        val otherId = clickedMessage.otherId ?: ""
        // Removes the USER_ prefix from the chat login id so it can be compared with
        // initiatorUserId; for example USER_123 becomes 123. This step assumes TUILogin already
        // has a user id.
        val userId = TUILogin.getUserId()!!.replace("USER_", "")

        // Branches are tested in order and the first matching enum code wins. A thirdType that
        // matches none falls through to the detail screen at the end.
        if (thirdType == SendMessageThirdTypeEnum.MESSAGE_LIST.code) {
            // 邀约列表 跳转邀约模块首页
            UserHomeActivity.tabTo(this, 2)
        } else if (thirdType == SendMessageThirdTypeEnum.MY.code) {
            // 我的列表 跳转用户中心
            UserHomeActivity.tabTo(this, 3)
        } else if (thirdType == SendMessageThirdTypeEnum.MY_INVITE_SELECT_LIST.code) {
            // 我的列表(邀约精选) 判断发起人，跳转到我的邀约和我的参与
            if (initiatorUserId == userId) {
                // The initiator sees their own invitations; anyone else is sent to the
                // participation list.
                WebViewActivity.launch(this, PathBuilder().path("my-invitation").build())
            } else {
                WebViewActivity.launch(this, PathBuilder().path("my-participate").build())
            }
        } else if (thirdType == SendMessageThirdTypeEnum.MY_INVITE.code || thirdType == SendMessageThirdTypeEnum.INVITE_LIST.code) {
            // 我的列表（邀约-我的邀约） 邀约列表  判断发起人，跳转到我的邀约和我的参与
            if (initiatorUserId == userId) {
                WebViewActivity.launch(this, PathBuilder().path("my-invitation").build())
            } else {
                WebViewActivity.launch(this, PathBuilder().path("my-participate").build())
            }
        } else if (thirdType == SendMessageThirdTypeEnum.MY_PARTICIPATED.code) {
            // 我的列表 - 我的参与
            WebViewActivity.launch(this, PathBuilder().path("my-participate").build())
        } else if (thirdType == SendMessageThirdTypeEnum.MY_ACTIVITY_APPLY_LIST.code) {
            // 我的 - 活动状态 - 申请列表
            if (initiatorUserId == userId) {
                // The activity page opens on tabItem 2 for the initiator and tabItem 1 for anyone
                // else.
                WebViewActivity.launch(
                    this,
                    PathBuilder().path("my-activity").query("tabItem", "2").build()
                )
            } else {
                WebViewActivity.launch(
                    this,
                    PathBuilder().path("my-activity").query("tabItem", "1").build()
                )
            }
        } else if (thirdType == SendMessageThirdTypeEnum.BALANCE_PARTICULARS_LIST.code) {
            // 我的 - 交易明细
            WebViewActivity.launch(this, PathBuilder().path("my-details").query("from", "app").build())
        } else if (thirdType == SendMessageThirdTypeEnum.MY_RED_V.code) {
            // 我的 - 红V认证页
            WebViewActivity.launch(this, PathBuilder().path("red-v-certification").build())
        } else if (thirdType == SendMessageThirdTypeEnum.MEMBER_USER_REPORT_RESULT.code) {
            // 个人勋章 违规
            WebViewActivity.launch(this, PathBuilder().path("reportResult").query("id", otherId).build())
        } else if (thirdType == SendMessageThirdTypeEnum.HISTORY_REFERENCE_BALANCE_LIST.code) {
            // 邀约消息匹配超时/主动邀约结算/被邀约结算 -> 历史结算详情列表
            SettlementHistoryActivity.launch(this)
        } else if (thirdType == SendMessageThirdTypeEnum.MEMBER_USER_INFO_MATERIAL.code) {
            // 个人资料未完善
            PersonaInfoActivity.launch(this)
        } else if (thirdType == SendMessageThirdTypeEnum.TARGET_USER_PERSONAL_HOMEPAGE.code) {
            // A null initiatorUserId is sent as an empty userId query value.
            WebViewActivity.launch(
                this, PathBuilder().path("double-restaurant")
                    .query("userId", initiatorUserId ?: "")
                    .query("showCard", "1")
                    .query("isClose", "1")
                    .query("isView", "1")
                    .query("source", "APP")
                    .build()
            )
        } else if (thirdType == SendMessageThirdTypeEnum.TARGET_ACTIVITY_PERSONAL_HOMEPAGE.code) {
            // The initiator opens their own activity detail at once. Others wait for the
            // getUserOrderStatus callback: a non-empty status opens activity-detail, and a null or
            // empty status opens active-close.
            if (initiatorUserId == userId) {
                WebViewActivity.launch(
                    this, PathBuilder().path("myActivityDetail")
                        .query("id", otherId)
                        .query("from", "app")
                        .build()
                )
            } else {
                // 判断当前用户状态
                ApiUtils.getUserOrderStatus(otherId, userId) { vo ->
                    if (!vo.status.isNullOrEmpty()) {
                        // 跳转活动详情
                        WebViewActivity.launch(
                            this,
                            PathBuilder().path("activity-detail")
                                .query("id", otherId)
                                .query("from", "app")
                                .build()
                        )
                    } else {
                        WebViewActivity.launch(
                            this,
                            PathBuilder().path("active-close").query("from", "app").build()
                        )
                    }
                }
            }
        } else if (thirdType == SendMessageThirdTypeEnum.INVITE.code) {
            // 邀约或参与
            if (initiatorUserId == userId) {  //发起人等于用户就是发起人
                // For the initiator, a status in this set opens the invitation list; any other
                // status opens the detail page for otherId. For example, REJECT leads to
                // my-invitation and OVER leads to invitation-detail.
                ApiUtils.getUserOrderStatus(otherId, userId) { vo ->
                    val orderStatus = vo.status
                    if (arrayOf("WAIT_CHECK", "REJECT", "UNFINISHED_ORDER", "WAIT_CONFIRM", "WAIT_JOIN").contains(orderStatus)) {
                        WebViewActivity.launch(this, PathBuilder().path("my-invitation").build())
                    } else {
                        WebViewActivity.launch(
                            this, PathBuilder().path("invitation-detail")
                                .query("orderId", otherId)
                                .query("source", "APP")
                                .build()
                        )
                    }
                }
            } else {
                // A participant needs two calls in sequence: getCheckUserOrder first, then
                // getUserOrderStatus only when it reports true. Navigation waits until both
                // callbacks have returned. A false result opens restaurant-detail with otherId
                // instead.
                ApiUtils.getCheckUserOrder(userId, otherId) { canClick ->
                    if (canClick!!) {
                        ApiUtils.getUserOrderStatus(otherId, userId) { vo ->
                            val orderStatus = vo.status
                            // WAIT_CONFIRM only shows a toast and opens no screen.
                            if (orderStatus == "WAIT_CONFIRM") {
                                ToastUtils.showShort("发起人正在预订餐厅，请耐心等待结果~")
                            } else if (arrayOf("WAIT_COME", "OVER", "CANCEL").contains(orderStatus)) {
                                // orderInviteUserId comes from the status response, with null sent
                                // as an empty string.
                                WebViewActivity.launch(
                                    this, PathBuilder().path("invitationDetailForParticipate")
                                        .query("orderId", otherId)
                                        .query("orderInviteUserId", vo.orderInviteUserId ?: "")
                                        .query("source", "APP")
                                        .build()
                                )
                            } else if (orderStatus == "UNFINISHED_ORDER") {
                                // An unfinished order switches the home screen to tab 0 instead of
                                // opening a web page.
                                UserHomeActivity.tabTo(this, 0)
                            } else {
                                WebViewActivity.launch(
                                    this, PathBuilder().path("invitation-detail")
                                        .query("orderId", otherId)
                                        .query("source", "APP")
                                        .build()
                                )
                            }
                        }
                    } else {
                        WebViewActivity.launch(
                            this,
                            PathBuilder().path("restaurant-detail")
                                .query("id", otherId)  //餐厅id
                                .query("source", "activity")
                                .build()
                        )
                    }
                }
            }
        } else if (thirdType == SendMessageThirdTypeEnum.ACTIVITY_LIST.code) {
            // 发起人-我的活动-审核列表
            if (initiatorUserId == userId) {
                WebViewActivity.launch(
                    this, PathBuilder().path("my-activity")
                        .query("tabItem", "2")
                        .build()
                )
            } else {
                WebViewActivity.launch(
                    this, PathBuilder().path("my-activity")
                        .query("tabItem", "1")
                        .build()
                )
            }
        } else if (thirdType == SendMessageThirdTypeEnum.ACTIVITY.code) {
            if (initiatorUserId == userId) {  // 发起人
                // The initiator's destination depends on the status returned for otherId; the page
                // opens only after that callback arrives.
                ApiUtils.getUserOrderStatus(otherId, userId) { vo ->
                    val orderStatus = vo.status
                    // A pending-review activity opens its audit page.
                    if (orderStatus == "WAIT_CHECK") {
                        // 待审核
                        // 活动待审核页面
                        WebViewActivity.launch(
                            this, PathBuilder().path("auditForActivity")
                                .query("orderId", otherId)
                                .query("from", "app")
                                .query("isClose", "1")
                                .build()
                        )
                    } else if (arrayOf("REJECT", "RESERVE_SUCCESS", "RESERVE_ERROR", "RESERVE_IN").contains(orderStatus)) { // 拒绝/预订成功/预订失败/预定中
                        // Rejected, reserved, failed or in-progress reservations all open the
                        // review tab of the activity list; any other status opens the activity
                        // detail.
                        WebViewActivity.launch(
                            this, PathBuilder().path("my-activity")
                                .query("tabItem", "2")
                                .build()
                        )
                    } else {
                        WebViewActivity.launch(
                            this,
                            PathBuilder().path("myActivityDetail")
                                .query("id", otherId)
                                .query("from", "app")
                                .build()
                        )
                    }
                }

            } else {  //参与人
                // A participant is checked with getCheckUserOrder. True opens the participant's
                // own view of the activity, and false opens the public activity detail.
                ApiUtils.getCheckUserOrder(userId, otherId) { canClick ->
                    if (canClick!!) {
                        WebViewActivity.launch(
                            this, PathBuilder().path("myActivityDetailForMe")
                                .query("id", otherId)
                                .query("isClose", "1")
                                .query("from", "app")
                                .build()
                        )
                    } else {
                        WebViewActivity.launch(
                            this, PathBuilder().path("activity-detail")
                                .query("id", otherId)
                                .query("isClose", "1")
                                .build()
                        )
                    }
                }
            }
        } else if (thirdType == SendMessageThirdTypeEnum.RESERVE.code) {
            // 用户-活动-审核页-预订探测
            WebViewActivity.launch(
                this, PathBuilder().path("reserve-reslut")
                    .query("id", otherId)
                    .query("isClose", "1")
                    .build()
            )
        } else if (thirdType == SendMessageThirdTypeEnum.RESERVE_LIST.code) {
            // 被邀约-预订申请列表
            WebViewActivity.launch(this, PathBuilder().path("my-reserve").build())
        } else if (thirdType == SendMessageThirdTypeEnum.TARGET_USER_PERSONAL_GREET.code) {
            // 目标用户访问您的活动与邀约， 的头部问候区
            WebViewActivity.launch(
                this, PathBuilder().path("invitation-detail")
                    .query("orderId", otherId)
                    .query("source", "APP")
                    .build()
            )
        } else {
            // This fallback matches the non-MEMBER/SHOP path in the click listener, so unknown
            // thirdType codes still show the message text.
            SystemMessageDetailActivity.launch(
                this,
                clickedMessage.title,
                clickedMessage.content ?: clickedMessage.brief,
                clickedMessage.pushTime ?: ""
            )
        }
    }

    /**
     * pageNo 1 replaces the adapter's rows and higher pages append. For example, page 3 adds its
     * 20 items after the 40 already shown. A null result leaves the rows unchanged, but
     * finishLoadOrRefresh still runs so the helper leaves its loading state.
     */
    private fun loadData(pageNo: Int, pageSize: Int) {
        mMessagePresenter.getSystemInfo(pageNo, pageSize) {
            it?.also {
                if (pageNo == 1) {
                    adapter.setList(it.list)
                } else {
                    adapter.addData(it.list)
                }
            }
            mHelper.finishLoadOrRefresh()
        }
    }

    /**
     * Marks every message as read when the screen's data is initialised; the callback is empty, so
     * its result is not used here.
     */
    override fun initData() {
        // 标记已读
        mMessagePresenter.readAllMessage { }
    }

    /**
     * Ends the helper's refresh or load state after a service error, so a failed request does not
     * leave the list loading.
     */
    override fun serviceError() {
        mHelper.finishLoadOrRefresh()
    }

    /**
     * Tells the helper there is no more data to load.
     */
    override fun serviceNoData() {
        mHelper.setOnLoadNoData()
    }
}
