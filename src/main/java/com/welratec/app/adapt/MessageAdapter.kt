/*
 * Binds system messages to the item_message layout. convert sets nothing, so each row shows the
 * layout exactly as inflated.
 */
package com.welratec.app.adapt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.model.SystemMessageModel

class MessageAdapter : BaseQuickAdapter<SystemMessageModel, BaseViewHolder>(R.layout.item_message) {
    override fun convert(holder: BaseViewHolder, item: SystemMessageModel) {

    }
}
