/*
 * Scales and fades ViewPager2 pages by their offset from the centre, so the current card is full
 * size and opaque while its neighbours shrink, fade and slide inward. Pages more than one page
 * away are only made fully transparent; their scale and translation are left as they were.
 */
package com.welratec.app.pages.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 探探风格的页面转换器
 * 特点：
 * 1. 中间卡片最大，较为清晰
 * 2. 左右卡片缩小，并且降低透明度
 * 3. 左右边缘有适当空间露出
 */
public class TantanTransformer implements ViewPager2.PageTransformer {
    
    private static final float MIN_SCALE = 0.85f; // 最小缩放比例
    private static final float MIN_ALPHA = 0.3f;  // 最小透明度
    
    @Override
    public void transformPage(@NonNull View page, float position) {
        // 设置3D效果
        page.setCameraDistance(12000);
        
        if (position < -1) {
            // 离开屏幕左侧
            page.setAlpha(0f);
        } else if (position <= 1) {
            // 当前可见范围内
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Scale hits its 0.85 floor once the absolute position reaches 0.15, and each margin
            // is half the space freed by shrinking; a 1000 px wide page at scale 0.85 gives a
            // horzMargin of 75.
            float vertMargin = page.getHeight() * (1 - scaleFactor) / 2;
            float horzMargin = page.getWidth() * (1 - scaleFactor) / 2;
            
            // 调整位置，让中心卡片更突出
            if (position < 0) {
                // 左侧卡片
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                // 右侧卡片
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }
            
            // 缩放效果
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            
            // 透明度效果
            float alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA);
            page.setAlpha(alpha);
            
        } else {
            // 离开屏幕右侧
            page.setAlpha(0f);
        }
    }
}
