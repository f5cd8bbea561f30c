/*
 * Shows a dialog that lists invitation cards in a vertical RecyclerView and lets the user pick
 * one. Tapping Send passes the picked card to onSendClick. onCreate inflates the view and then
 * sets up the adapter, the listeners and three fixed sample cards. The selectedCard field and the
 * isSelected flags in the adapter's list are kept in step by selectCard and by each data load. The
 * companion show must open the dialog before any cards are passed in.
 */
package com.welratec.app.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.welratec.app.adapt.InvitationCardAdapter
import com.welratec.app.databinding.DialogInvitationCardsBinding
import com.welratec.app.model.InvitationCardModel

class InvitationCardsDialog(
    context: Context,
    private val onSendClick: (InvitationCardModel?) -> Unit
) : Dialog(context) {
    
    private lateinit var binding: DialogInvitationCardsBinding
    private lateinit var adapter: InvitationCardAdapter
    private var selectedCard: InvitationCardModel? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        
        binding = DialogInvitationCardsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        
        // initViews must run first, because setupListeners and loadSampleData both use the
        // lateinit adapter and would throw if it were still unset.
        initViews()
        setupListeners()
        loadSampleData()
    }
    
    private fun initViews() {
        // 初始化 RecyclerView
        adapter = InvitationCardAdapter()
        binding.rvInvitationCards.layoutManager = LinearLayoutManager(context)
        binding.rvInvitationCards.adapter = adapter
    }
    
    private fun setupListeners() {
        // 关闭按钮
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        
        // 发送按钮
        binding.btnSend.setOnClickListener {
            onSendClick(selectedCard)
            dismiss()
        }
        
        // 卡片选择
        adapter.setOnItemClickListener { card, position ->
            selectCard(card, position)
        }
    }
    
    /**
     * Rebuilds the whole list and copies each item with isSelected true only at the tapped
     * position, so any earlier selection is cleared. For example, a tap at position 2 of three
     * cards gives false, false, true.
     */
    private fun selectCard(card: InvitationCardModel, position: Int) {
        // 更新选中状态
        val list = adapter.cardList.mapIndexed { index, item ->
            item.copy(isSelected = index == position)
        }
        adapter.setData(list)
        
        selectedCard = card
    }
    
    private fun loadSampleData() {
        val cards = listOf(
            InvitationCardModel(
                id = "1",
                title = "吾行牛排坊",
                imageUrl = "",
                date = "6月6日",
                time = "12:00",
                canAcceptDrinks = true,
                canPayMeal = true,
                isSelected = true
            ),
            InvitationCardModel(
                id = "2",
                title = "吾行牛排坊",
                imageUrl = "",
                date = "6月6日",
                time = "12:00",
                canAcceptDrinks = true,
                canPayMeal = true,
                isSelected = false
            ),
            InvitationCardModel(
                id = "3",
                title = "吾行牛排坊",
                imageUrl = "",
                date = "6月6日",
                time = "12:00",
                participantInfo = "2/10",
                isSelected = false
            )
        )
        
        adapter.setData(cards)
        // The first sample card is already marked isSelected, so pointing selectedCard at it keeps
        // the field matching what the list shows.
        selectedCard = cards.first()
    }
    
    /**
     * Replaces the shown cards. An empty list leaves selectedCard as it was. This works only after
     * onCreate, because the adapter is created there.
     */
    fun setInvitationCards(cards: List<InvitationCardModel>) {
        adapter.setData(cards)
        if (cards.isNotEmpty()) {
            selectedCard = cards.first()
        }
    }
    
    companion object {
        fun show(
            context: Context,
            cards: List<InvitationCardModel>? = null,
            onSendClick: (InvitationCardModel?) -> Unit
        ): InvitationCardsDialog {
            val dialog = InvitationCardsDialog(context, onSendClick)
            dialog.show()
            // show() has already run onCreate and loaded the samples, so the given cards replace
            // them here. A null list keeps the samples.
            cards?.let { dialog.setInvitationCards(it) }
            return dialog
        }
    }
}
