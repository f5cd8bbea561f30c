/*
 * Base view model that holds its view through a weak reference and starts coroutines in
 * viewModelScope, so they are cancelled when the model is cleared. request wraps a block in io
 * and, when given loading text, shows and later cancels loading on the view through ui. The
 * loading is cancelled both on success and on failure, and the error is then rethrown. setView
 * must run before getView or onCleared, because the lateinit field throws if it is read unset.
 */
package top.garvovio.ui

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import top.garvovio.http.io
import top.garvovio.http.ui
import top.garvovio.intf.IBaseView

open class BaseViewModel : ViewModel() {
    /**
     * Because the reference is weak, get can return null once the view is collected, which is why
     * every view call uses the safe-call operator.
     */
    private lateinit var __view: WeakReference<out IBaseView>

    fun setView(view: WeakReference<out IBaseView>) {
        this.__view = view   // 当前持有view 的绑定
    }

    override fun onCleared() {
        this.__view.clear()
    }

    fun getView(): IBaseView? = this.__view.get()


    /**
     * 协程
     */
    fun go(block: suspend CoroutineScope.() -> Unit): Job {
        return this.viewModelScope.launch {
            block.invoke(this)
        }
    }

    /**
     * 协程
     */
    protected fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return this.viewModelScope.async {
            block.invoke(this)
        }
    }

    /**
     * 异步后台处理
     */
    suspend fun <T> request(loading: String = "", block: suspend () -> T): T {
        return io {
            // An empty loading string skips both showing and cancelling, so each shown loading is
            // matched by one cancel.
            if (!TextUtils.isEmpty(loading)) {
                ui {  // 更新UI
                    getView()?.showLoading(loading, true)
                }
            }
            try {
                val result = block.invoke()
                if (!TextUtils.isEmpty(loading)) {
                    ui {
                        getView()?.cancelLoading()
                    }
                }
                result
            } catch (e: Exception) {
                if (!TextUtils.isEmpty(loading)) {
                    ui {
                        getView()?.cancelLoading()
                    }
                }
                throw e
            }
        }

    }
}
