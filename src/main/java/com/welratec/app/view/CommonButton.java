package com.welratec.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * The app's rounded button: a QMUIRoundButton, styled through its qmui_ attributes.
 */
public class CommonButton extends QMUIRoundButton {

    public CommonButton(Context context) {
        super(context);
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the rounded background with one colour, keeping its corners and stroke.
     */
    public void setQMUIBackgroundColor(int color) {
        setBgData(ColorStateList.valueOf(color));
    }
}
