package com.welratec.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A TagFlowLayout that tells its change listener, after a layout, each time its number of rows
 * changes, so that a caller can fold it to a few rows.
 */
public class TabFlowObserverLayout extends TagFlowLayout {

    public interface OnChangeListener {
        void onChange();
    }

    private OnChangeListener changeListener;
    private int reportedLines;

    public TabFlowObserverLayout(Context context) {
        super(context);
    }

    public TabFlowObserverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabFlowObserverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    /**
     * The number of rows of the last layout.
     */
    public int getLines() {
        return rowHeights.size();
    }

    /**
     * The height of each row of the last layout, in pixels, top row first.
     */
    public List<Integer> getLineHeights() {
        return new ArrayList<>(rowHeights);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getLines() != reportedLines) {
            reportedLines = getLines();
            if (changeListener != null) changeListener.onChange();
        }
    }
}
