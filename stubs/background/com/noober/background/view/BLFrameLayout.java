/*
 * Stand-in for BLFrameLayout of BackgroundLibrary (com.noober.background), which no registry here serves. The library
 * also builds backgrounds from bl_* layout attributes, which nothing here uses: this is a plain FrameLayout.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
