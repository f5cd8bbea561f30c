/*
 * Stand-in for BLRelativeLayout of BackgroundLibrary (com.noober.background), which no registry here serves. The library
 * also builds backgrounds from bl_* layout attributes, which nothing here uses: this is a plain RelativeLayout.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BLRelativeLayout extends RelativeLayout {
    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
