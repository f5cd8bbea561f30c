/*
 * Shows the most recent page of messages from one conversation and filters them by keyword as the
 * user types. The launching intent picks either a one-to-one chat or a group. On create, the
 * activity sets up the list and the search box, then asks the IM message manager for up to 50
 * history messages, and the callback hands them to the adapter. The adapter keeps every fetched
 * message in one list and the visible subset in another. Each filter pass starts again from the
 * full set, and clearing the keyword brings it all back. Only text messages can match a keyword.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuichat.R

import java.util.Date

class MessageHistoryActivity : BaseLightActivity() {
    private val etSearch by lazy { findViewById<EditText>(R.id.etSearch) }
    private val btnCancel by lazy { findViewById<TextView>(R.id.btnCancel) }
    private val listView by lazy { findViewById<RecyclerView>(R.id.list) }
    private val mAdapter by lazy { MessageHistoryAdapter() }

    /**
     * A missing extra becomes an empty string, which showSearchResult treats as not given. The
     * group ID is used only when this one is empty.
     */
    private val userId by lazy { intent.getStringExtra(EXTRA_USER_ID) ?: "" }
    private val groupId by lazy { intent.getStringExtra(EXTRA_GROUP_ID) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_history)

        initViews()
    }

    /**
     * Builds the query from whichever ID is set, preferring the user ID, and replaces the adapter
     * contents with the result. If both IDs are empty, neither field is set on the option.
     */
    private fun showSearchResult() {
        val option = V2TIMMessageListGetOption()
        if (userId.isNotEmpty()) {
            option.userID = userId
        } else if (groupId.isNotEmpty()) {
            option.groupID = groupId
        }
        option.getType = 1
        // No anchor message is given, so one page is loaded and nothing in this class asks for the
        // next one.
        option.lastMsg = null
        option.count = 50

        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            // Errors are only logged. The adapter keeps what it held, which on the first load is
            // an empty list.
            override fun onError(code: Int, desc: String) {
                val text = String.format("code:%s, desc: %s", code, desc)
                Log.e("TAG", text)
            }

            // setData resets both lists, so a keyword typed before the reply arrives is not
            // applied until the text changes again.
            override fun onSuccess(messages: List<V2TIMMessage>) {
                mAdapter.setData(messages)
            }
        })
    }

    private fun initViews() {
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = mAdapter

        // The keyboard search key re-filters with the trimmed text. An empty keyword is ignored
        // here because the text watcher has already restored the full list.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = etSearch.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    mAdapter.filterBy(keyword)
                }
            }
            // Returning true marks every editor action as consumed, not only the search action.
            true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, so filtering is live. Trimming makes "  hi " filter the same
            // as "hi", and clearing the box or typing only spaces shows all messages again.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                mAdapter.filterBy(keyword)
            }
        })

        btnCancel.setOnClickListener { finish() }

        showSearchResult()
    }

    /**
     * Positions and the item count refer only to showlist, the visible subset. The list field
     * holds everything loaded.
     */
    class MessageHistoryAdapter : RecyclerView.Adapter<MessageHistoryAdapter.ViewHolder>() {


        private val list = arrayListOf<V2TIMMessage>()

        private val showlist = arrayListOf<V2TIMMessage>()

        /**
         * Resets both lists to the given messages, drops any active filter, and redraws every row.
         */
        fun setData(list: List<V2TIMMessage>) {
            this.list.clear()
            this.list.addAll(list)

            this.showlist.clear()
            this.showlist.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Appends the same messages to both the full and the visible list without checking them
         * against the current keyword.
         */
        fun addData(list: List<V2TIMMessage>) {
            this.list.addAll(list)
            this.showlist.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = inflater.inflate(R.layout.item_history_message, parent, false)
            return ViewHolder(root)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val message = showlist[position]
            holder.tvNickName.text = message.nickName

            // Text messages show their own text. Each other listed element type shows a fixed
            // bracketed label instead of its content.
            when (message.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    holder.tvMessage.text = message.textElem.text
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    holder.tvMessage.text = "[语音]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    holder.tvMessage.text = "[视频]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    holder.tvMessage.text = "[图片]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> {
                    holder.tvMessage.text = "[位置]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                    holder.tvMessage.text = "[文件]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> {
                    holder.tvMessage.text = "[合并消息]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                    holder.tvMessage.text = "[群提示]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                    holder.tvMessage.text = "[表情]"
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    holder.tvMessage.text = "[邀约]"
                }
            }

            // The timestamp is multiplied by 1000 because Date takes milliseconds. For example,
            // 1,000 becomes 1,000,000 ms.
            holder.tvDate.text = DateTimeUtil.getTimeFormatText(Date(message.timestamp * 1000))

            GlideEngine.loadRoundImage(holder.ivAvatar, message.faceUrl, 15);
        }

        override fun getItemCount(): Int {
            return showlist.size
        }


        /**
         * Always filters from the full list, never from the visible one, so shortening a keyword
         * widens the result again. Matching is a case-sensitive substring test on text messages.
         * For example, with "Hello", "hello" and an image loaded, the keyword "He" shows only
         * "Hello".
         */
        fun filterBy(keyword: String) {
            if (keyword.isNotEmpty()) {
                val filteredList = arrayListOf<V2TIMMessage>()
                for (message in list) {
                    val containsKeyword = message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && message.textElem.text.contains(keyword)
                    if (containsKeyword) { // 只保留包含关键字的文本消息
                        filteredList.add(message)
                    }
                }
                // 更新列表
                showlist.clear()
                showlist.addAll(filteredList)
                notifyDataSetChanged()
            } else {
                // With an empty keyword, every loaded message is shown again in its loaded order.
                showlist.clear()
                showlist.addAll(list)
                notifyDataSetChanged()
            }
        }

        /**
         * Looks up the four row views once per holder, so binding does not search the layout
         * again.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            init {
                // Passes the row view to the tracking SDK's click instrumentation as soon as the
                // holder is built.
                TrackInstrument.trackViewOnClick(javaClass, itemView)
            }
            val ivAvatar = itemView.findViewById<ImageView>(R.id.ivAvatar)
            val tvNickName = itemView.findViewById<TextView>(R.id.tvNickName)
            val tvMessage = itemView.findViewById<TextView>(R.id.tvMessage)
            val tvDate = itemView.findViewById<TextView>(R.id.tvDate)
        }
    }

    /**
     * The extra keys are private, so callers start this screen through launchUser or launchGroup,
     * each of which sets exactly one of the two extras.
     */
    companion object {
        private const val EXTRA_USER_ID = "userId"
        private const val EXTRA_GROUP_ID = "groupId"

        fun launchUser(ctx: Context, userId: String) {
            val intent = Intent(ctx, MessageHistoryActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            ctx.startActivity(intent)
        }

        fun launchGroup(ctx: Context, groupId: String) {
            val intent = Intent(ctx, MessageHistoryActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            ctx.startActivity(intent)
        }

    }

}
