/*
 * Shows loading and tip dialogs and toasts for one activity. Because every dialog goes through
 * show, which first closes the current one, mDialog holds at most one dialog. A tip dismisses
 * itself after its duration, 1500 ms by default, on the shared handler, and then runs its action.
 * A loading dialog stays open until cancelDialog is called.
 */
package top.garvovio.ui;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import top.garvovio.intf.IBaseView;

/**
 * 加载框, 提示框与 Toast. One tip dialog at a time: a new loading or tip replaces the one shown.
 */
public class DialogProxy {
    /**
     * How long a tip stays when no duration is given, in milliseconds.
     */
    private static final int DEFAULT_DURATION = 1500;

    private final Handler mHandler;
    private final Activity mActivity;
    private final IBaseView mView;
    /**
     * The dialog on screen, or null; show sets it, and both cancelDialog and a tip's timeout clear
     * it.
     */
    private QMUITipDialog mDialog;

    public DialogProxy(Handler handler, Activity activity, IBaseView view) {
        mHandler = handler;
        mActivity = activity;
        mView = view;
    }

    public void showLoading(String message, boolean cancelable) {
        show(QMUITipDialog.Builder.ICON_TYPE_LOADING, message, cancelable);
    }

    public void cancelDialog() {
        // With nothing shown this does nothing, so it may be called any number of times.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void showLong(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
    }

    public void showShort(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void showTips(String message) {
        showTips(message, DEFAULT_DURATION, null);
    }

    public void showSuccess(String message) {
        showSuccess(message, DEFAULT_DURATION, null);
    }

    public void showFailed(String message) {
        showFailed(message, DEFAULT_DURATION, null);
    }

    public void showTips(String message, Runnable action) {
        showTips(message, DEFAULT_DURATION, action);
    }

    public void showSuccess(String message, Runnable action) {
        showSuccess(message, DEFAULT_DURATION, action);
    }

    public void showFailed(String message, Runnable action) {
        showFailed(message, DEFAULT_DURATION, action);
    }

    public void showTips(String message, int duration, Runnable action) {
        showTip(QMUITipDialog.Builder.ICON_TYPE_INFO, message, duration, action);
    }

    public void showSuccess(String message, int duration, Runnable action) {
        showTip(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message, duration, action);
    }

    public void showFailed(String message, int duration, Runnable action) {
        showTip(QMUITipDialog.Builder.ICON_TYPE_FAIL, message, duration, action);
    }

    /**
     * The tip closes whatever loading the view shows, stays for duration ms, then closes and runs
     * the action.
     */
    private void showTip(int iconType, String message, int duration, Runnable action) {
        // In BasicActivityCompat this leads back to cancelDialog here.
        mView.cancelLoading();
        final QMUITipDialog dialog = show(iconType, message, true);
        mHandler.postDelayed(() -> {
            // dialog is null when the activity was finishing, yet the action still runs.
            if (dialog != null) {
                dialog.dismiss();
                // A newer dialog may have replaced this one. For example, if tip A is shown and
                // loading B follows 500 ms later, A's timeout at 1500 ms leaves mDialog pointing
                // at B.
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
            if (action != null) {
                action.run();
            }
        }, duration);
    }

    /**
     * Nothing is shown for a finishing activity; the action of a tip still runs.
     */
    private QMUITipDialog show(int iconType, String message, boolean cancelable) {
        // The old dialog is closed before the finishing check, so it is closed even when nothing
        // new is shown.
        cancelDialog();
        if (mActivity == null || mActivity.isFinishing()) {
            return null;
        }
        mDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(iconType)
                .setTipWord(message)
                .create(cancelable);
        mDialog.show();
        return mDialog;
    }
}
