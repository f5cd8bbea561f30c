/*
 * Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker), which no registry
 * here serves. Written for this project from its callers: one column of options, each shown by its toString().
 * The listener hears the user's choice and setDefaultValue/setDefaultPosition, but not fresh data.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

import java.util.List;

public class OptionWheelLayout extends FrameLayout {
    private final WheelView wheelView;
    private OnOptionSelectedListener onOptionSelectedListener;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        wheelView.listener = (wheel, position) -> notifySelected();
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    /** Selects the first option equal to the value or shown as the same text; with none, nothing changes. */
    public void setDefaultValue(Object value) {
        List<Object> data = wheelView.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(value) || data.get(i).toString().equals(String.valueOf(value))) {
                setDefaultPosition(i);
                return;
            }
        }
    }

    public void setDefaultPosition(int position) {
        wheelView.setSelectedPosition(position);
        notifySelected();
    }

    private void notifySelected() {
        if (onOptionSelectedListener != null && !wheelView.getData().isEmpty()) {
            onOptionSelectedListener.onOptionSelected(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
        }
    }
}
