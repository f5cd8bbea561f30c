/*
 * Shows the user's photo slots from PhotoWall entries. Each slot loads its image with rounded
 * corners, or shows a placeholder when it has no URL, and hides the clear button on empty slots.
 * Taps on the edit layer, the photo and the clear button are passed on as child clicks for the
 * host to handle.
 */
package com.welratec.app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.repository.params.PhotoWall
import com.welratec.app.utils.GlideEngine
import com.noober.background.view.BLImageView

/**
 * 我的头像
 */
class PhotoWallAdapter :
    BaseQuickAdapter<PhotoWall, BaseViewHolder>(R.layout.item_persona_photo_register) {

    init {
        // Registering these ids lets taps on these views reach the child-click listener that the
        // host sets.
        addChildClickViewIds(R.id.layerEdit, R.id.ivPhotoUrl, R.id.ivClear)
    }

    private var isFaceAuthenticated = false

    fun updateFaceAuthenticated(isFaceAuthenticated: Boolean) {
        this.isFaceAuthenticated = isFaceAuthenticated
        // Rebinds every row, since the flag covers the whole list.
        notifyDataSetChanged()
    }

    fun updateList(photoWallList: MutableCollection<PhotoWall>) {
        val sorted = photoWallList.sortedBy { it.sort }
        val list = mutableListOf<PhotoWall>()
        // After sorting ascending by sort, this keeps indexes 0 through 4, the first five slots,
        // so the collection needs at least five entries.
        val slice = sorted.slice(0..4)
        list.addAll(slice)
        this.setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoWall) {
        if (item.imageUrl.isNullOrEmpty()) {
            holder.getView<BLImageView>(R.id.ivPhotoUrl).setImageResource(R.mipmap.bg_persorn_iv)
        } else {
            GlideEngine.createGlideEngine().loadRoundImage(
                holder.getView<ImageView>(R.id.ivPhotoUrl),
                item.imageUrl,
                5
            )
        }
        // The clear button shows only when the slot has an image; null and empty URLs both count
        // as empty.
        holder.setGone(R.id.ivClear, item.imageUrl.isNullOrEmpty())
    }
}
