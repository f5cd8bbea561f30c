/*
 * Shows a group's notification text from the GroupProfileBean passed in the intent extra
 * "groupInfo" and lets users who can manage the group edit and save it. The right title-bar action
 * switches between view and edit mode through isEditModel. Entering edit mode makes the EditText
 * accept input and opens the keyboard. Leaving it locks the field, hides the keyboard and passes
 * the text to setGroupNotice, which sends it through the presenter. The keyboard helpers guess
 * whether the keyboard is open from the window's visible frame minus the navigation bar height.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibabacloud.rum.android.sdk.track.TrackInstrument;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.bean.GroupProfileBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupProfilePresenter;

public class GroupNoticeActivity extends BaseLightActivity {
    private TitleBarLayout titleBarLayout;
    private EditText editText;
    /**
     * False means the field is read-only and the right action reads "edit"; true means it accepts
     * input and the action reads "sure". Only the right-group click handler flips it.
     */
    private boolean isEditModel = false;
    private GroupProfileBean profileBean;
    private final GroupProfilePresenter presenter = new GroupProfilePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        editText = findViewById(R.id.group_notice_text);
        titleBarLayout = findViewById(R.id.group_notice_title_bar);
        // Read without a null check, so the launching intent must carry a GroupProfileBean under
        // "groupInfo".
        profileBean = (GroupProfileBean) getIntent().getSerializableExtra("groupInfo");
        if (!TextUtils.isEmpty(profileBean.getNotification())) {
            editText.setText(profileBean.getNotification());
        }
        titleBarLayout.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                finish();
            }
        });
        titleBarLayout.setTitle(getString(R.string.group_notice), ITitleBarLayout.Position.MIDDLE);
        // The right slot shows only a text title, and only for managers, so non-managers see no
        // right action.
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        if (profileBean.canManage()) {
            titleBarLayout.setTitle(getString(R.string.group_edit), ITitleBarLayout.Position.RIGHT);
        }
        titleBarLayout.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The listener is attached for every user, so non-managers are filtered out here
                // as well.
                if (!profileBean.canManage()) {
                    return;
                }
                if (!isEditModel) {
                    titleBarLayout.setTitle(getString(com.tencent.qcloud.tuicore.R.string.sure), ITitleBarLayout.Position.RIGHT);
                    // The field is made focusable before showSoftInput, because requestFocus has
                    // no effect on a view that cannot take focus.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setClickable(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    showSoftInput();
                    // Puts the cursor after the existing text, e.g. at index 12 for a 12-character
                    // notice.
                    editText.setSelection(editText.getText().toString().length());
                    isEditModel = true;
                } else {
                    titleBarLayout.setTitle(getString(R.string.group_edit), ITitleBarLayout.Position.RIGHT);
                    // TYPE_NULL together with the cleared focus flags makes the field read-only
                    // again before the text is saved.
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.setClickable(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    hideSoftInput();
                    setGroupNotice(editText.getText().toString());
                    isEditModel = false;
                }

            }
        });
    }

    /**
     * Nothing is sent when the text equals the current notification; TextUtils.equals also treats
     * two nulls as equal. On success profileBean takes the new text, so later comparisons use the
     * last saved value; on error a message is shown.
     */
    private void setGroupNotice(String notice) {
        if (TextUtils.equals(notice, profileBean.getNotification())) {
            return;
        }
        presenter.modifyGroupNotification(profileBean.getGroupID(), notice, new TUICallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showShort(errCode + ", " + errMsg);
            }

            @Override
            public void onSuccess() {
                profileBean.setNotification(notice);
            }
        });
    }

    private void showSoftInput() {
        editText.requestFocus();
        InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        boolean isSoftInputShown = isSoftInputShown();
        // toggleSoftInput would close a keyboard that is already open, so it is called only when
        // the check reports the keyboard hidden.
        if (!isSoftInputShown) {
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }

    @Override
    public void hideSoftInput() {
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Clearing focus stops the read-only field from keeping the cursor after editing ends.
        editText.clearFocus();
    }

    private boolean isSoftInputShown() {
        final View decorView = getWindow().getDecorView();
        final int screenHeight = decorView.getHeight();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The gap below the visible frame includes the navigation bar, so that height is taken
        // off. Example: decor 2400, frame bottom 2270, bar 130 gives 0, so hidden; frame bottom
        // 1500 gives 900 - 130 = 770, so shown.
        int keyHeight = screenHeight - rect.bottom;
        return keyHeight - getNavigateBarHeight() > 0;
    }

    private int getNavigateBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // getMetrics reports the usable height without system decorations, and getRealMetrics the
        // full height. For example, 2270 and 2400 give a bar height of 130; equal heights give 0.
        int usableHeight = metrics.heightPixels;
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }
}
