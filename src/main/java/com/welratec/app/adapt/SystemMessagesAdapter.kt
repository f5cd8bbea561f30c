/*
 * Binds system message entities to item_system_messge. A null title shows "系统消息", and a null push
 * time shows empty text.
 */
package com.welratec.app.adapt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.repository.model.SystemMessageEntity

class SystemMessagesAdapter : BaseQuickAdapter<SystemMessageEntity, BaseViewHolder>(R.layout.item_system_messge) {
    override fun convert(holder: BaseViewHolder, item: SystemMessageEntity) {
        holder.setText(R.id.tvTitle, item.title ?: "系统消息")
        // A null brief and a blank brief both show empty text.
        holder.setText(R.id.tvContent, item.brief?.takeIf { it.isNotBlank() } ?: "")
        holder.setText(R.id.tvTime, item.pushTime ?: "")
    }
}
