/*
 * Contract for drawing a wheel picker's decoration rectangle on a canvas with a given paint.
 */
package com.welratec.app.view.wheel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface IDecoration {
    void drawDecoration(RecyclerWheelPicker wheelPicker, Canvas canvas, Rect decorationRect, Paint mPaint);
}
