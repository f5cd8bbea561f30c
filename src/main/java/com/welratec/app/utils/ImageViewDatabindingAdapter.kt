/*
 * Binding adapters and ImageView extensions that hand image sources to Glide. String URLs that do
 * not start with "http" are joined to AppConst.IMG_HOST with exactly one slash, and resource ids
 * load directly. Each loader picks its own disk cache strategy, while the "url", "avatar" and
 * "resSrc" attributes only delegate to the extensions.
 */
package com.welratec.app.utils

import android.graphics.Color
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welratec.app.R
import com.welratec.common.AppConst

@BindingAdapter("bgColor")
fun setCardViewBackgroundColor(cardview: CardView, color: String) {
    // Color.parseColor throws IllegalArgumentException on a malformed string, so the bound value
    // must be a valid color text such as "#FF0000".
    cardview.setCardBackgroundColor(Color.parseColor(color))
}

@BindingAdapter("url")
fun setImageViewUrl(img: ImageView, url: String?) {
    img.loadImage(url)
}
@BindingAdapter("avatar")
fun setImageViewAvatar(img: ImageView, url: String?) {
    img.loadAvatar(url)
}

@BindingAdapter("resSrc")
fun setImageViewAvatar(img: ImageView, resId: Int) {
    img.loadImage(resId)
}

fun ImageView.loadAvatar(url: String?, res: Int = R.mipmap.logo) {
    // For a null url the safe call yields null rather than false, so null reaches Glide unchanged.
    // Both "a.png" and "/a.png" become IMG_HOST + "/a.png".
    val imgUrl =
        if (url?.startsWith("http") == false)
            if (url.startsWith("/")) AppConst.IMG_HOST + url else AppConst.IMG_HOST+"/"+url
        else url
    Glide.with(this)
        .load(imgUrl)
        .dontAnimate()
        .error(res)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
fun ImageView.loadImage(url: String?) {
    val imgUrl =
        if (url?.startsWith("http") == false)
            if (url.startsWith("/")) AppConst.IMG_HOST + url else AppConst.IMG_HOST+"/"+url
        else url
    Glide.with(this)
        .load(imgUrl)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}


fun ImageView.loadImage(url: Int) {
    Glide.with(this)
        .load(url)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

fun ImageView.loadImageLocal(url: String) {
    Glide.with(this)
        .load(url)
        .dontAnimate()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}
