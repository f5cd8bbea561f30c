/*
 * A RecyclerView set up as a vertical list of OptionData texts. A LinearSnapHelper makes each
 * fling stop with one item at the centre. Each item is rwp_decorationSize tall, or 44dp when that
 * attribute is 0. The view is five items tall unless its height is exact, and equal top and bottom
 * padding lets the first and last items reach the centre. When scrolling stops, the listener gets
 * the position and option of the child the snap helper picks. onDraw runs before the children are
 * drawn, so the band lies beneath the texts.
 */
package com.welratec.app.view.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welratec.app.R;
import com.welratec.app.base.dialog.CommonOptionPicker.OptionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: its items scroll and settle with one of them at the centre, behind which the
 * decoration marks the selection band (rwp_decorationSize tall, in rwp_decorationColor).
 */
public class RecyclerWheelPicker extends RecyclerView {
    private final IDecoration decoration = new DefaultDecoration();
    private final Paint decorationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect decorationRect = new Rect();
    private final int decorationSize;
    /**
     * Every row is created at exactly this height, which the five-item height, the padding and the
     * centring offset all rely on.
     */
    private final int itemHeight;
    private final int textColor;
    private final float textSize;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final List<OptionData> items = new ArrayList<>();
    private OnWheelScrollListener wheelScrollListener;

    /**
     * Told when the wheel starts moving (scrolling true) and when it settles, with the position
     * and option then at the centre.
     */
    public interface OnWheelScrollListener {
        void onWheelScrollChanged(int id, boolean scrolling, int position, @Nullable OptionData data);
    }

    public RecyclerWheelPicker(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerWheelPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerWheelPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerWheelPicker, defStyleAttr, 0);
        decorationPaint.setColor(a.getColor(R.styleable.RecyclerWheelPicker_rwp_decorationColor, Color.LTGRAY));
        decorationSize = a.getDimensionPixelSize(R.styleable.RecyclerWheelPicker_rwp_decorationSize, 0);
        textColor = a.getColor(R.styleable.RecyclerWheelPicker_rwp_textColor, Color.DKGRAY);
        textSize = a.getDimension(R.styleable.RecyclerWheelPicker_rwp_textSize,
                16 * getResources().getDisplayMetrics().scaledDensity);
        a.recycle();
        // For example, with density 3 and no decorationSize this is round(132) = 132px. In that
        // case the band itself stays 0 tall.
        itemHeight = decorationSize > 0 ? decorationSize : Math.round(44 * getResources().getDisplayMetrics().density);
        // Makes sure onDraw, and with it the band, runs even if RecyclerView was set not to draw
        // itself.
        setWillNotDraw(false);
        // Items scrolled into the top and bottom padding stay visible instead of being clipped.
        setClipToPadding(false);
        setLayoutManager(new LinearLayoutManager(context));
        snapHelper.attachToRecyclerView(this);
        setAdapter(new OptionAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (wheelScrollListener == null) return;
                // Every non-idle state reports scrolling true with no position. A drag that turns
                // into a fling therefore reports twice: once for dragging and once for settling.
                if (newState != SCROLL_STATE_IDLE) {
                    wheelScrollListener.onWheelScrollChanged(getId(), true, NO_POSITION, null);
                    return;
                }
                // The snap view is the child nearest the centre. It is null when there are no
                // children, as with an empty list, and then nothing is reported.
                View center = snapHelper.findSnapView(getLayoutManager());
                int position = center == null ? NO_POSITION : getChildAdapterPosition(center);
                if (position != NO_POSITION) {
                    wheelScrollListener.onWheelScrollChanged(getId(), false, position, items.get(position));
                }
            }
        });
    }

    public void setOnWheelScrollListener(@Nullable OnWheelScrollListener listener) {
        wheelScrollListener = listener;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setData(@NonNull List<OptionData> data) {
        // Copies the entries, so later edits to the caller's list do not reach the wheel until
        // setData is called again. The scroll position is not reset here.
        items.clear();
        items.addAll(data);
        getAdapter().notifyDataSetChanged();
    }

    /** Turns the wheel, without animation, until the item at position sits at the centre. */
    public void scrollTargetPositionToCenter(int position) {
        // The top padding is half the height less half an item, so offset 0 centres the item.
        post(() -> ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Unless the layout fixes the height, the wheel shows five items.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST is overridden too, so the wheel asks for five rows even if the parent offers
            // less. For example, 132px rows give 660px.
            heightSpec = MeasureSpec.makeMeasureSpec(itemHeight * 5, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding lets the first and the last item reach the centre.
        int edge = Math.max(0, (h - itemHeight) / 2);
        // For example, h 660 and itemHeight 132 give an edge of 264. Item 0 then spans 264–396,
        // and its centre at 330 equals h/2.
        setPadding(getPaddingLeft(), edge, getPaddingRight(), edge);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // The band is centred vertically. It covers the centred row only when decorationSize
        // equals itemHeight, which is the case whenever rwp_decorationSize is set.
        int top = (getHeight() - decorationSize) / 2;
        decorationRect.set(0, top, getWidth(), top + decorationSize);
        decoration.drawDecoration(this, c, decorationRect, decorationPaint);
    }

    private class OptionAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // Inside this class, LayoutParams is RecyclerView's. The fixed height keeps each row
            // exactly itemHeight, as the padding math needs.
            text.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            text.setGravity(Gravity.CENTER);
            text.setTextColor(textColor);
            // textSize is already in pixels, read with getDimension, so the PX unit keeps it from
            // being scaled a second time.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // ViewHolder is abstract, so an empty anonymous subclass is enough here.
            return new ViewHolder(text) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).getText());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
