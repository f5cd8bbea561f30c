/*
 * Stand-in for BLTextView of BackgroundLibrary (com.noober.background), which no registry here serves. The library
 * also builds backgrounds from bl_* layout attributes, which nothing here uses: this is a plain AppCompatTextView.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
