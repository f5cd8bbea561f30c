/*
 * Builds the message tab from three presenter requests plus the chat SDK's conversation list, all
 * rerun on every resume while the app user is logged in. The requests update the system message
 * row, its unread count and the three entry dots independently, and each ignores a failed (null)
 * result. Conversation rows are rebuilt from scratch into a LinearLayout created lazily inside
 * conversationView. loadConversations is public so UserHomeActivity can call it once the chat
 * login finishes.
 */
package com.welratec.app.pages.message

import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.TimeUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentMessageBinding
import com.welratec.app.databinding.ItemMessageBinding
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.repository.presenter.MessagePresenter
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import com.welratec.common.AppConst

/**
 * 消息页：最新一条系统消息和未读数，我的邀约、我的活动、我参与的入口，以及 IM 会话列表。
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    private val mMessagePresenter by presenter<MessagePresenter>()

    /**
     * One ItemMessageBinding row per conversation, inside conversationView.
     */
    private val conversationList by lazy {
        // The lazy block runs on first use only, so the row container is added to conversationView
        // once and then reused. That first use must come after binding is available.
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            .also { binding.conversationView.addView(it) }
    }

    override fun createContentView() = FragmentMessageBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        if (UserCache.isLogin()) {
            loadData()
        }
    }

    override fun initListeners() {
        //系统消息
        binding.clSystem.click {
            SystemMessagesActivity.launch(requireContext())
        }
        //我的邀约
        binding.llWdyy.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.WDYY).build())
        }
        //我的活动
        binding.llWdhd.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.WDHD).build())
        }
        //我参与的
        binding.llWcyd.click {
            WebViewActivity.launch(requireContext(), PathBuilder().path(AppConst.WDCY).build())
        }
    }

    private fun loadData() {
        // A failed request (null) keeps what is shown.
        mMessagePresenter.getSystemInfo(1, 1) { records ->
            records?.let {
                val latest = it.list.firstOrNull()
                // An empty list gives a null latest, which shows the default title with blank
                // content and time.
                binding.tvTitle.text = latest?.title ?: "系统消息"
                binding.tvContent.text = latest?.brief.orEmpty()
                binding.tvTime.text = latest?.pushTime.orEmpty()
            }
        }
        mMessagePresenter.getNoReadNumber {
            it?.let {
                binding.tvNumber.text = it.toString()
                // A count of 0 hides the number instead of showing 0.
                binding.tvNumber.visibility = if (it > 0) View.VISIBLE else View.GONE
            }
        }
        mMessagePresenter.getOrderUserReadNumber {
            it?.let {
                binding.pointWdyy.visibility = if (it.inviteNumber > 0) View.VISIBLE else View.GONE
                binding.pointWdhd.visibility = if (it.activityNumber > 0) View.VISIBLE else View.GONE
                binding.pointWcyd.visibility = if (it.reserveNumber > 0) View.VISIBLE else View.GONE
            }
        }
        // The chat login happens when the main screen starts; until it is done, UserHomeActivity loads the list.
        if (TUILogin.isUserLogined()) {
            loadConversations()
        }
    }

    fun loadConversations() {
        // Asks for up to 100 conversations, starting from the beginning of the list; later ones
        // are not fetched here.
        V2TIMManager.getConversationManager().getConversationList(0, 100,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    showConversations(result.conversationList)
                }

                override fun onError(code: Int, desc: String?) {
                    // On error the rows are cleared rather than kept, since showConversations
                    // starts by removing every row.
                    showConversations(emptyList())
                }
            })
    }

    /**
     * Only one-to-one conversations get a row; a tap opens the chat with that IM user, a long
     * press deletes the conversation.
     */
    private fun showConversations(conversations: List<V2TIMConversation>) {
        // Each call replaces all rows, so repeated loads from onResume, the login callback or a
        // long press never duplicate them.
        conversationList.removeAllViews()
        conversations.forEach { conversation ->
            val imUserId = conversation.userID ?: return@forEach
            val lastMessage = conversation.lastMessage
            // attachToParent true adds each row to conversationList as it is inflated, so the rows
            // keep the SDK's order.
            ItemMessageBinding.inflate(layoutInflater, conversationList, true).apply {
                tvTitle.text = conversation.showName
                tvContent.text = lastMessage?.let { ChatMessageBuilder.buildMessage(it).onGetDisplayString() }.orEmpty()
                // The SDK timestamp is in seconds, so it is multiplied by 1000 for millis2String;
                // the pattern shows month, day and time with no year.
                tvTime.text = lastMessage?.let { TimeUtils.millis2String(it.timestamp * 1000, "MM-dd HH:mm") }.orEmpty()
                tvNumber.text = conversation.unreadCount.toString()
                tvNumber.visibility = if (conversation.unreadCount > 0) View.VISIBLE else View.GONE
                root.click {
                    TUIConversationUtils.startChatByUserId(imUserId)
                }
                root.setOnLongClickListener {
                    IMSendUtil.deleteConversation(conversation.conversationID)
                    // The list is requested again straight after the delete so the rows reflect
                    // it; returning true consumes the long press.
                    loadConversations()
                    true
                }
            }
        }
    }
}
