/*
 * Draws a full ring in the background colour and, over it, an arc in the progress colour, plus an
 * optional centred text. Colours, radius and text come from the rp_ attributes once, at
 * construction. setProgress and setText only store the value and invalidate. onDraw recomputes the
 * centre, radius and bounds from the current size on every frame, so a resize needs no extra
 * handling.
 */
package com.welratec.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welratec.app.R;

/**
 * A round progress view: a ring whose arc grows from the top with progress (0-100), and a text in
 * its centre (CheckUpdateDialog shows the download percentage in it).
 */
public class RoundProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float radius;
    private int progress;
    private String text;

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressView, defStyleAttr, 0);
        // These are ARGB literals used when the layout leaves the attribute out.
        ringPaint.setColor(a.getColor(R.styleable.RoundProgressView_rp_background_color, 0xFFE5E5E5));
        arcPaint.setColor(a.getColor(R.styleable.RoundProgressView_rp_progress_color, 0xFFFF6A3D));
        textPaint.setColor(a.getColor(R.styleable.RoundProgressView_rp_text_color, 0xFF333333));
        // 0 fits the ring into the view's height.
        radius = a.getDimension(R.styleable.RoundProgressView_rp_radius, 0f);
        text = a.getString(R.styleable.RoundProgressView_rp_text);
        a.recycle();
        // Both sizes are multiplied by density, so they are 3dp and 11sp-like pixels. The ring and
        // the arc share one stroke width, so the arc lies exactly over the ring.
        float stroke = 3 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        // Round caps add half a stroke beyond each end of the arc.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress, kept within 0-100, and redraws the arc. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // In auto-fit mode, subtracting half the stroke keeps the stroked ring inside the view.
        // For example, a 100×80 view with a 3px stroke gives cx 50, cy 40 and r = 40 − 1.5 = 38.5.
        // An explicit rp_radius is used without this inset.
        float half = ringPaint.getStrokeWidth() / 2;
        float r = radius > 0 ? radius : Math.min(cx, cy) - half;
        arcBounds.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(arcBounds, ringPaint);
        // -90° is twelve o'clock and positive sweeps run clockwise. Progress 25 gives 360*25/100 =
        // 90°, which ends at three o'clock.
        canvas.drawArc(arcBounds, -90f, 360f * progress / 100, false, arcPaint);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their mean centres the
            // glyphs on cy. For example, ascent -10 and descent 3 put the baseline at cy + 3.5.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
