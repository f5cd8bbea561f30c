/*
 * Default wheel-picker decoration that fills the given rectangle with the supplied paint and
 * ignores the picker.
 */
package com.welratec.app.view.wheel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultDecoration implements IDecoration {
    @Override
    public void drawDecoration(RecyclerWheelPicker rwp, Canvas canvas, Rect decorationRect, Paint paint) {
        canvas.drawRect(decorationRect, paint);
    }
}
