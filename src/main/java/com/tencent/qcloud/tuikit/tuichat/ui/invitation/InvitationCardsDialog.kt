/*
 * Shows invitation cards in a bottom-aligned dialog where the user picks one card and sends it.
 * Each tap rebuilds the list with copies in which only the tapped card has isSelected set, and
 * remembers that copy in selectedCard. The send button passes that card, or null if none is
 * chosen, to the callback and then closes the dialog. Cards can only be set after show(), because
 * show() runs onCreate, which creates the adapter; both companion helpers follow this order.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.invitation

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuichat.R
import kotlin.jvm.JvmStatic

class InvitationCardsDialog(
    private val context: Context,
    private val onSendClick: (InvitationCardModel?) -> Unit
) : Dialog(context) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var cardView: CardView
    private lateinit var btnSend: Button
    private lateinit var ivClose: ImageView
    private lateinit var adapter: InvitationCardAdapter
    /**
     * Stays null until cards are set or one is tapped, so send can pass null.
     */
    private var selectedCard: InvitationCardModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.tchat_inv_dialog_invitation_cards)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        window?.setGravity(Gravity.BOTTOM)

        recyclerView = findViewById(R.id.rv_invitation_cards)
        cardView = findViewById(R.id.cardView)
        btnSend = findViewById(R.id.btn_send)
        ivClose = findViewById(R.id.iv_close)

        adapter = InvitationCardAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        ivClose.setOnClickListener {
            dismiss()
        }

        btnSend.setOnClickListener {
            onSendClick(selectedCard)
            dismiss()
        }

        // The model is immutable in use: copies replace the list, so tapping position 2 of three
        // cards yields flags false, false, true.
        adapter.setOnItemClickListener { card, position ->
            val newList = adapter.cardList.mapIndexed { index, item ->
                item.copy(isSelected = index == position)
            }
            adapter.setData(newList)
            // Taken from newList rather than the old card, so it points at the copy that is marked
            // as selected.
            selectedCard = newList[position]
        }

        // 设置 CardView 的高度为屏幕高度的 70%
        val screenHeight = ScreenUtil.getScreenHeight(context)
        val layoutParams = cardView.layoutParams
        // For example, a 2000 px screen gives a 1400 px card.
        layoutParams.height = (screenHeight * 0.7f).toInt()
        cardView.layoutParams = layoutParams
    }

    /**
     * The first card is preselected. An empty list leaves selectedCard null.
     */
    fun setInvitationCards(cards: List<InvitationCardModel>) {
        val newList = cards.mapIndexed { index, item -> item.copy(isSelected = index == 0) }
        adapter.setData(newList)
        selectedCard = newList.firstOrNull() // 默认选择第一个元素
    }

    companion object {
        fun show(context: Context,
                 cards: List<InvitationCardModel>? = null,
                 onSendClick: (InvitationCardModel?) -> Unit
        ): InvitationCardsDialog {
            val dialog = InvitationCardsDialog(context,  onSendClick)
            dialog.show()
            cards?.let { dialog.setInvitationCards(it) }
            return dialog
        }

        /**
         * This overload lets Java callers pass an OnSendClick instead of a Kotlin lambda.
         */
        @JvmStatic
        fun show(
            context: Context,
            cards: List<InvitationCardModel>?,
            onSendClick: OnSendClick
        ): InvitationCardsDialog {
            val dialog =
                InvitationCardsDialog(context, onSendClick = { onSendClick.onSend(it) })
            dialog.show()
            cards?.let { dialog.setInvitationCards(it) }
            return dialog
        }
    }
}
