/*
 * The constructors chain down to the three-argument one, which reads android:checked and
 * android:enabled from XML. setChecked stores the flag and refreshes the drawable state.
 * onCreateDrawableState then adds state_checked while the flag is set, and toggle flips it through
 * setChecked.
 */
package com.welratec.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welratec.app.R;

/**
 * An image that is checked or not; the checked state reaches its drawables as state_checked, so a
 * selector picks the image.
 */
public class CheckedImageView extends AppCompatImageView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckedImageView(@NonNull Context context) {
        this(context, null);
    }

    public CheckedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A default style attribute of 0 means no theme style applies; only the XML attributes
        // count.
        this(context, attrs, 0);
    }

    public CheckedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An attribute missing from XML falls back to the defaults given below: unchecked and
        // enabled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckedImageView, defStyleAttr, 0);
        // The field starts false, so an unchecked default returns early in setChecked without
        // refreshing.
        setChecked(a.getBoolean(R.styleable.CheckedImageView_android_checked, false));
        setEnabled(a.getBoolean(R.styleable.CheckedImageView_android_enabled, true));
        a.recycle();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room to add state_checked; without
        // it the merge could run out of space.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED_STATE_SET);
        return state;
    }

    @Override
    public void setChecked(boolean checked) {
        // Skipping an unchanged value avoids rebuilding the drawable state for nothing.
        if (this.checked == checked) return;
        this.checked = checked;
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
