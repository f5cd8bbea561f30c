/*
 * A base fragment whose view comes from a subclass-built ViewBinding, with helpers for presenters,
 * toasts, activity messages and throttled logout. setContent4Baisc ignores its inflater and layout
 * id and returns binding.root, which triggers createContentView on first access. Presenters are
 * taken from a ViewModelProvider and handed a weak reference to the fragment as their view. Tips,
 * failures and successes show short toasts, and the variants taking a task run it 1500 ms later
 * through delayUI.
 */
package com.welratec.app.base

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.UtilKit
import java.lang.ref.WeakReference
import top.garvovio.http.delayUI
import top.garvovio.ui.BaseViewModel
import top.garvovio.ui.BasicFragmentCompat

abstract class BaseFragment<T : ViewBinding> : BasicFragmentCompat() {
    /**
     * Delay in milliseconds between a toast and its follow-up task.
     */
    private val dialog_delay_millionsecond = 1500L
    /**
     * Lazy, so createContentView runs once and every later access, including the root returned as
     * the content view, reuses that binding.
     */
    val binding: T by lazy {
        createContentView()
    }

    abstract fun createContentView(): T

    override fun getLayoutId() = 1

    /**
     * The presenter of this type from this fragment's ViewModelStore, with this fragment as its
     * view.
     */
    fun <P : BaseViewModel> getPresenter(type: Class<P>): P =
        ViewModelProvider(this)[type].apply { setView(WeakReference(this@BaseFragment)) }

    /**
     * The presenter of this type from owner's ViewModelStore, with owner as its view.
     */
    inline fun <reified P : BaseViewModel> presenter(owner: BaseFragment<*>): P = owner.getPresenter(P::class.java)

    /**
     * [getPresenter] on first use.
     */
    inline fun <reified P : BaseViewModel> presenter(): Lazy<P> = lazy { getPresenter(P::class.java) }

    override fun showLoading(message: String?, canCancel: Boolean) {
        super.showLoading(message, canCancel)
    }

    override fun setContent4Baisc(inflater: LayoutInflater?, container: ViewGroup?, layoutId: Int): View {
        return binding.root
    }
    /**
     * Reaches the host only when it is a BaseActivity; otherwise the event is dropped. The varargs
     * go on as one array.
     */
    fun sendMessage(what: Int, vararg args: Any?) {
        (activity as? BaseActivity<*>)?.onBasicViewEvent(what, args)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun cancelLoading() {
        super.cancelLoading()
    }

    override fun showTips(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showTips(message: String, task: Runnable?) {
        showTips(message)
        // A null task still waits out the delay, then does nothing.
        delayUI(dialog_delay_millionsecond) {
            task?.run()
        }
    }

    override fun showFailed(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showFailed(message: String, task: Runnable?) {
        super.showFailed(message, task)
        delayUI(dialog_delay_millionsecond) {
            task?.run()
        }
    }

    override fun showSuccess(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess(message: String?, task: Runnable?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        delayUI(dialog_delay_millionsecond) {
            task?.run()
        }
    }


    /**
     * Built once on first use, so every loginOut call shares one UtilKit.throttleFirst instance
     * with a 1000 ms window, scoped to this fragment's lifecycle.
     */
    private val logoutAction: ((Unit) -> Unit) by lazy {
        UtilKit.throttleFirst(1000L, lifecycle.coroutineScope) {
            // Clears the stored login, finishes all activities and logs out of IM before opening
            // LoginActivity from this fragment's context.
            UserCache.clearUserLogin()
            ActivityUtils.finishAllActivities()
            IMSendUtil.logoutIM()
            val intent = Intent(requireContext(), LoginActivity::class.java)
            startActivity(intent)
        }
    }

    override fun loginOut() {
        // 做防抖处理
        logoutAction.invoke(Unit)
    }
}
