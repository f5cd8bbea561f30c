/*
 * Stand-in for BLImageView of BackgroundLibrary (com.noober.background), which no registry here serves. The library
 * also builds backgrounds from bl_* layout attributes, which nothing here uses: this is a plain AppCompatImageView.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
