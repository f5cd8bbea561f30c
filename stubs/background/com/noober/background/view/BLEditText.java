/*
 * Stand-in for BLEditText of BackgroundLibrary (com.noober.background), which no registry here serves. The library
 * also builds backgrounds from bl_* layout attributes, which nothing here uses: this is a plain AppCompatEditText.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
