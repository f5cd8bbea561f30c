package com.welratec.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welratec.app.R;

/**
 * A form row: its title, then the chosen value, or the hint while nothing is chosen. A tap on the
 * row goes to the item click listener, which picks the value.
 */
public class SelectableItemView extends LinearLayout {
    private final TextView tvValue;

    public SelectableItemView(@NonNull Context context) {
        this(context, null);
    }

    public SelectableItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectableItemView, defStyleAttr, 0);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(a.getString(R.styleable.SelectableItemView_title));
        tvValue = new TextView(context);
        tvValue.setHint(a.getString(R.styleable.SelectableItemView_hint));
        tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        a.recycle();
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnItemClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    /**
     * The chosen value; empty while nothing is chosen.
     */
    public String getValue() {
        return tvValue.getText().toString();
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    /**
     * Clears the chosen value, so the hint shows again.
     */
    public void reset() {
        tvValue.setText("");
    }
}
