/*
 * Keeps one checked flag and mirrors it two ways: into the drawable state, so a state-list
 * background or tint can react, and into every Checkable child, whether it is present when the
 * flag changes or added later. At inflation, android:checkable and android:checked set the flag.
 * setChecked, toggle and the constructor all pass through the same gate, which ignores calls on a
 * layout that is not checkable and calls that change nothing.
 */
package com.welratec.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welratec.app.R;

/**
 * A row of views checked as one, such as a tab's icon and label: its checked state shows as
 * state_checked and is handed to each Checkable child. A layout that is not checkable stays
 * unchecked.
 */
public class CompoundLayout extends LinearLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private final boolean checkable;
    private boolean checked;

    public CompoundLayout(@NonNull Context context) {
        this(context, null);
    }

    public CompoundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompoundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundLayout, defStyleAttr, 0);
        checkable = a.getBoolean(R.styleable.CompoundLayout_android_checkable, true);
        // This must come after checkable is read, because setChecked reads that field and would
        // see false before it is assigned. No children exist yet, so onViewAdded copies the flag
        // to them later.
        setChecked(a.getBoolean(R.styleable.CompoundLayout_android_checked, false));
        a.recycle();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot, which mergeDrawableStates then fills with state_checked when
        // the flag is set.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED_STATE_SET);
        return state;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Children inflated from XML arrive after the constructor, so each one takes the current
        // flag as it is added.
        if (child instanceof Checkable) ((Checkable) child).setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // The early return also skips the child loop and refreshDrawableState when the value is
        // unchanged.
        if (!checkable || this.checked == checked) return;
        this.checked = checked;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) ((Checkable) child).setChecked(checked);
        }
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
