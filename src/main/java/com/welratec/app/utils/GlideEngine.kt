/*
 * One lazily created instance serves every caller, because the constructor is private and
 * createGlideEngine returns the instance held by the companion. The round-image helpers convert
 * the radius from dp to pixels, crop to the view, and only then round the corners. The ImageEngine
 * overrides load either at the size the picker asks for or at fixed pixel sizes.
 */
package com.welratec.app.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine

/**
 * Image loading through Glide: rounded images for the app's screens, and the image engine that
 * PictureSelector draws its album with.
 */
class GlideEngine private constructor() : ImageEngine {

    /** Loads url cropped to the view, with corners of radius dp. A null url shows nothing. */
    fun loadRoundImage(imageView: ImageView, url: String?, radius: Int) {
        // The transforms run in order, so the corners are rounded on the already cropped image;
        // for example, 8 dp becomes 24 px on a screen of density 3.
        Glide.with(imageView).load(url)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
            .into(imageView)
    }

    /**
     * Same steps as loadRoundImage, but for a drawable resource instead of a url.
     */
    fun loadLocalRoundImage(imageView: ImageView, @DrawableRes resId: Int, radius: Int) {
        Glide.with(imageView).load(resId)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * override makes Glide size the image to maxWidth by maxHeight pixels instead of the view's
     * own size.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Covers are decoded as bitmaps at 180 by 180 pixels and grid cells at 200 by 200; both
        // are center-cropped, and both sizes are pixels regardless of screen density.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    /**
     * Pausing keeps the context's pending Glide requests, and resumeRequests starts them again.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * by lazy is synchronized by default, so even concurrent first calls build a single
         * instance.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }
}
