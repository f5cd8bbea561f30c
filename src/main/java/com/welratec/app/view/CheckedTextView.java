/*
 * Works like CheckedImageView: android:checked from XML sets the flag through setChecked, and
 * onCreateDrawableState adds state_checked while it is set. Unlike the image version, it falls
 * back to the theme's textViewStyle and does not read android:enabled.
 */
package com.welratec.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.welratec.app.R;

/**
 * A text that is checked or not; the checked state reaches its background and text colours as
 * state_checked.
 */
public class CheckedTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckedTextView(@NonNull Context context) {
        this(context, null);
    }

    public CheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text appearance, as a plain TextView
        // would have.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without android:checked in XML, the view starts unchecked.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckedTextView, defStyleAttr, 0);
        setChecked(a.getBoolean(R.styleable.CheckedTextView_android_checked, false));
        a.recycle();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot requested from super is where mergeDrawableStates puts state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED_STATE_SET);
        return state;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value returns early, so no drawable refresh happens.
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
        // Goes through setChecked so the drawable state is refreshed as well.
        setChecked(!checked);
    }
}
