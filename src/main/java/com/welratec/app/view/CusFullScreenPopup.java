package com.welratec.app.view;

import android.content.Context;

import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;

/**
 * The app's dialogs' full-screen popup: QMUI's, which dims the screen, lays the added views out
 * in a ConstraintLayout and reports taps on the blank area.
 */
public class CusFullScreenPopup extends QMUIFullScreenPopup {

    public CusFullScreenPopup(Context context) {
        super(context);
    }
}
