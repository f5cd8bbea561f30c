package com.welratec.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A FrameLayout that, while it fits system windows, adds the status bar's height to its own top
 * padding. The insets are left unconsumed, so the views after it still receive them.
 */
public class FitsSystemFrameLayout extends FrameLayout {
    private final int basePaddingTop;

    public FitsSystemFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public FitsSystemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitsSystemFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        basePaddingTop = getPaddingTop();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (getFitsSystemWindows()) {
            setPadding(getPaddingLeft(), basePaddingTop + insets.getSystemWindowInsetTop(),
                    getPaddingRight(), getPaddingBottom());
        }
        return insets;
    }
}
