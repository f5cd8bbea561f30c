/*
 * Gives ViewPager2 pages a card-stack look by setting each page's pivot, rotation, offset, scale,
 * alpha and Z elevation from its position relative to the selected page. The page leaving to the
 * left tilts around its bottom-right corner and sits above the others. The incoming page on the
 * right waits partly transparent and slightly shrunk underneath, and grows to full size as it
 * nears position 0. Pages more than one step away are hidden.
 */
package com.welratec.app.pages.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Tinder风格卡片页面转换器
 *
 * 功能说明：
 * 1. 自定义ViewPager2的页面变换动画，实现Tinder风格的卡片效果
 * 2. 包含以下主要效果：
 *    - 卡片旋转
 *    - 卡片缩放
 *    - 卡片透明度变化
 *    - 卡片视差滚动
 *
 * 使用说明：
 * 1. 将此变换器设置给ViewPager2：viewPager.setPageTransformer(TinderCardTransformer())
 */
class TinderCardTransformer : ViewPager2.PageTransformer {

    /**
     * Rotation in degrees that is reached at position -1.
     */
    private val MAX_ROTATION = 15f
    /**
     * Scale of a page at position 1.
     */
    private val MIN_SCALE = 0.9f
    /**
     * Z offset that lifts the leaving page above the incoming one, or pushes a page behind.
     */
    private val ELEVATION = 16f

    /**
     * 页面变换方法
     *
     * @param view 当前页面的View
     * @param position 当前页面相对于当前选中页面的位置
     *                 -1表示左侧页面，0表示当前页面，1表示右侧页面
     */
    override fun transformPage(view: View, position: Float) {
        // 设置锚点：向左移出时为右下角，否则为左下角
        view.pivotX = if (position < 0) view.width.toFloat() else view.width * 0f
        // The pivot sits on the bottom edge, so rotation swings the card from a lower corner.
        view.pivotY = view.height.toFloat()

        when {
            //完全不可见
            position < -1 -> {
                //..看不到，肯定是在后面
                view.alpha = 0f
                // Resetting the transforms keeps a page that has moved past -1 from holding a
                // half-rotated state.
                view.translationZ = -ELEVATION
                //..所有的效果，归位
                view.rotation = 0f
                view.translationX = 0f
                view.translationY = 0f
                view.scaleX = 1f
            }
            //过渡动画中，当前页面向左移出
            position <= 0 && position >= -1 -> {
                view.alpha = 1f

                //计算旋转
                //当前卡片没动，会返回0，不会真正旋转
                val rotation = MAX_ROTATION * position
                // At position -0.5 the card turns -7.5 degrees.
                view.rotation = rotation

                // 计算平移，更紧凑的移动幅度
                val translateX = -view.width * position * 0.1f
                // position is negative here, so the shift is positive: at -0.5 a 1000 px page
                // moves 50 px right.
                view.translationX = translateX

                // 不缩放
                view.scaleX = 1f
                view.scaleY = 1f

                // 计算Z轴变化
                view.translationZ = ELEVATION

            }
            //过渡动画中(左=>右)，自己还在后面，下一张已经开始动了
            position <= 1 && position > 0 -> {
                //效果，直接透明0.7，等着自己移动

                view.alpha = 0.7f///..透明度0.7
                view.rotation = 0f///不旋转
                // At position 0.5 a 1000 px page is shifted 50 px.
                view.translationX = view.width * (1 - position) * 0.1f///再延迟一下，有一个很明确的缩放移动过来
                // At position 0.5 the scale is 0.9 + 0.1 * 0.5 = 0.95, and it reaches 1 at
                // position 0.
                view.scaleX = MIN_SCALE + (1 - MIN_SCALE) * (1 - position)
                view.scaleY = MIN_SCALE + (1 - MIN_SCALE) * (1 - position)
                view.translationZ = -ELEVATION
            }
            //完全不可见
            else -> {
                //..看不到，肯定是在后面
                view.alpha = 0f
                view.translationZ = -ELEVATION
            }
        }
    }
}
