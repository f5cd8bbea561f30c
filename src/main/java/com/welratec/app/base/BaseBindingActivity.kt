/*
 * Common base for data-binding activities that supplies the UI feedback hooks of
 * BindingActivityCompat. Loading uses one lazily created CommonLoadingDialog, while tips, failures
 * and successes are shown as short toasts. Each variant that takes a Runnable runs it after a 1.5
 * s delay on the UI. loginOut sends its work through a throttled action that clears the stored
 * login, and the window's soft-input mode and app language are set from here too.
 */
package com.welratec.app.base

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.coroutineScope

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.base.dialog.CommonLoadingDialog
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.UtilKit
import com.welratec.app.utils.logger
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import top.garvovio.http.delayUI
import top.garvovio.ui.BindingActivityCompat

abstract class BaseBindingActivity<T : ViewDataBinding> : BindingActivityCompat<T>() {
    /**
     * This delay, in milliseconds, runs between showing a message and running its follow-up task,
     * so the message is seen first.
     */
    private val dialog_delay_millionsecond = 1500L
    private val loadingDialog by lazy { CommonLoadingDialog(this) }
    /**
     * This lazily wraps UserCache.clearUserLogin in UtilKit.throttleFirst with a 1000 window on
     * the lifecycle coroutine scope. It is built on the first loginOut call.
     */
    private val logoutAction by lazy {
        UtilKit.throttleFirst<Unit>(
            1000, lifecycle.coroutineScope
        ) {
            UserCache.clearUserLogin()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses choose the keyboard behaviour by overriding getSoftInputMode before this runs
        // in onCreate.
        window.setSoftInputMode(getSoftInputMode())
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun showLoading(message: String, canCancel: Boolean) {
        loadingDialog.cancelable = canCancel
        loadingDialog.show(message)
    }

    override fun cancelLoading() {
        loadingDialog.hide()
    }

    override fun attachBaseContext(newBase: Context?) {
        // LanguageUtils wraps the incoming context before it is attached so the activity uses the
        // app's chosen language.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    override fun showTips(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The toast appears at once, and the task, if not null, runs about 1500 ms later.
     */
    override fun showTips(message: String, task: Runnable?) {
       showTips(message)
        delayUI(dialog_delay_millionsecond) {
            task?.run()
        }
    }

    override fun showFailed(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    override fun showFailed(message: String, task: Runnable?) {
        // Here the base class handles the message, and only the delayed task is added on top of
        // it.
        super.showFailed(message, task)
        delayUI(dialog_delay_millionsecond ) {
            task?.run()
        }
    }

    override fun showSuccess(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    override fun showSuccess(message: String?, task: Runnable?) {
        // A null message is shown as an empty toast through ToastUtils rather than Toast.
        ToastUtils.showShort(message ?: "", *emptyArray<Any>())
        delayUI(dialog_delay_millionsecond) {
            task?.run()
        }
    }

    override fun loginOut() {
        logger.wtf("logout!!!")
        logoutAction.invoke(Unit)
    }

    /**
     * The default keeps the layout fixed when the keyboard opens; activities that need resizing or
     * panning override this.
     */
    open fun getSoftInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

}
