/*
 * Gives view models a runApi helper that runs an API request inside go and passes the result
 * through validate to the caller's success or failure handlers. HTTP errors become a Res with
 * their status code, and other exceptions go through validate as a null Res.
 */
package com.welratec.app.repository.base

import com.welratec.app.utils.logger
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import top.garvovio.http.RetrofitWrapper
import top.garvovio.ui.BaseViewModel

open class ApiService : BaseViewModel() {
    init {
        // Runs when any subclass is constructed, handing the new instance to the shared
        // RetrofitWrapper.
        RetrofitWrapper.getInstance().injectApi(this)
    }

    protected fun <T> runApi(
        tips: String = "",
        showError: Boolean = true,
        callback: RunApiCallback<T>.() -> Unit
    ) = go {
        // The caller's block sets apiRequest, success and an optional failure before anything is
        // sent.
        val runCallback = RunApiCallback<T>().apply(callback)
        try {
            request(tips) {
                runCallback.apiRequest()
            }.validate<T>(getView(), showError) {
                success = {
                    runCallback.success.invoke(it)
                }
                failure = {
                    runCallback.failure?.invoke(it)
                }
            }
        } catch (e: HttpException) {
            e.printStackTrace()
            // A non-2xx reply is turned into a Res carrying its status code and message, so a 404
            // reaches validate with code 404.
            Res<T>()
                .apply {
                    code = e.code()
                    msg = e.message()!!
                }.validate<T>(getView(), showError) {
                    failure = {
                        runCallback.failure?.invoke(it)
                    }
                }
        } catch (e: UninitializedPropertyAccessException) {
            // ignored
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a failure.
            throw e
        } catch (e: Exception) {
            // Any other error is logged and then validated as a null Res.
            logger.wtf(e.message ?: "")
            (null as Res<T>?).validate<T>(getView(), showError) {
                failure = {
                    runCallback.failure?.invoke(it)
                }
            }
        }

    }
}
