/*
 * Measures itself from the width the parent offers and the drawable's intrinsic aspect ratio. When
 * there is nothing to scale by, it falls back to the normal ImageView measuring.
 */
package com.welratec.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image as wide as its parent allows, whose height follows the picture's aspect ratio.
 */
public class ResizeImageView extends AppCompatImageView {

    public ResizeImageView(@NonNull Context context) {
        super(context);
    }

    public ResizeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // The fallback covers a missing drawable, a drawable without an intrinsic size (reported
        // as 0 or less), and a parent that sets no width limit.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The long product keeps large sizes from overflowing. For example, a width of 1080 and a
        // 1920×1080 picture give 1080*1080/1920 = 607. The height spec is not consulted.
        int height = (int) ((long) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
