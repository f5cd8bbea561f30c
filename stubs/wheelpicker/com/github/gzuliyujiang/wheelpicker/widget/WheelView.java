/*
 * Stand-in for the wheel column of the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker),
 * which no registry here serves. Written for this project: one scrollable column of items whose middle row,
 * drawn over a shaded band (the "curtain"), is the selection. Drag and release, or tap a row, to select.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    /** Curtain corners rounded on the left side (the first of several columns) or on the right side (the last). */
    private static final int CORNER_LEFT = 4;
    private static final int CORNER_RIGHT = 5;
    private static final int VISIBLE_ITEMS = 5;

    /** Told when the user's drag or tap settles on a row. */
    interface OnSelectedListener {
        void onSelected(WheelView wheelView, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path curtainPath = new Path();
    private final RectF curtainRect = new RectF();
    private final float itemHeight;
    private final int touchSlop;
    private int position;
    private int curtainCorner;
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    OnSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        curtainPaint.setColor(Color.parseColor("#F2F2F2"));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurtainCorner(int curtainCorner) {
        this.curtainCorner = curtainCorner;
        invalidate();
    }

    void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        position = 0;
        offset = 0;
        invalidate();
    }

    List<Object> getData() {
        return data;
    }

    int getCurrentPosition() {
        return position;
    }

    Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(position);
    }

    void setSelectedPosition(int newPosition) {
        position = Math.max(0, Math.min(newPosition, data.size() - 1));
        offset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        curtainRect.set(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
        float r = itemHeight / 4;
        // Only corner values 4 and 5 round anything here, and any other value draws a square band,
        // while the library's wheel also rounds all, top or bottom corners for its other corner
        // settings.
        float left = curtainCorner == CORNER_LEFT ? r : 0;
        float right = curtainCorner == CORNER_RIGHT ? r : 0;
        curtainPath.reset();
        curtainPath.addRoundRect(curtainRect, new float[]{left, left, right, right, right, right, left, left}, Path.Direction.CW);
        canvas.drawPath(curtainPath, curtainPaint);
        int nearest = position - Math.round(offset / itemHeight);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - position) * itemHeight + offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The colours and text size are fixed in this stub, while the library's wheel lets
            // callers set the normal and selected text colours.
            textPaint.setColor(i == nearest ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The content may move until the first or the last row reaches the middle.
                    offset = Math.max((position - data.size() + 1) * itemHeight, Math.min(offset + y - lastY, position * itemHeight));
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // Release picks the nearest row at once, with no fling, unlike the library's
                // wheel, which keeps scrolling with the speed of the drag before it settles.
                int target = dragging
                        ? position - Math.round(offset / itemHeight)
                        : position + Math.round((y - getHeight() / 2f) / itemHeight);
                setSelectedPosition(target);
                if (listener != null) {
                    listener.onSelected(this, position);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
