/*
 * Holds an API response and routes it by code. validate builds a LamdaCallback from the caller's
 * lambda. It then passes data to success on 200. On 401, 1004001000 and 9997–9999 it shows a tip
 * and logs out without calling failure. On 1500 it only calls failure. On null or any other code
 * it calls failure and reports serviceError.
 */
package com.welratec.app.repository.base

import com.blankj.utilcode.util.ToastUtils
import top.garvovio.intf.IBaseView

/**
 * 接口响应: code 200 means success, msg explains a failure, data is the payload.
 */
class Res<T> {
    var code: Int = 0
    var msg: String = ""
    @Suppress("UNCHECKED_CAST")
    var data: T = null as T
}

/**
 * 接口验证辅助方法
 */
fun <T> Res<T>?.validate(view: IBaseView?, showError: Boolean = true, callback: LamdaCallback<T>.() -> Unit) {
    val cb = LamdaCallback<T>().apply(callback)
    when {
        this == null -> {
            // The network toast is shown only when a view is given.
            view?.apply { ToastUtils.showShort("网络异常") }
            cb.failure?.invoke(this)
            view?.serviceError()
        }
        this.code == 200 -> {
            cb.success?.invoke(this.data)
        }
        this.code == 401 -> {
            // Token过期处理
            view?.apply {
                showTips("登录已过期，请重新登录")
            }
            view?.loginOut()
        }
        this.code == 1004001000 -> {
            view?.apply {
                showTips("登录已失效，请重新登录")
            }
            view?.loginOut()
        }
        this.code == 9997 || this.code == 9998 || this.code == 9999 -> {
            // 提示服务端返回的信息并退出登录
            view?.showTips(this.msg)
            view?.loginOut()
        }
        this.code == 1500 -> {
            cb.failure?.invoke(this)
        }
        else -> {
            cb.failure?.invoke(this)
            // showError silences only this toast; failure and serviceError still run.
            if (showError) ToastUtils.showShort(this.msg)
            view?.serviceError()
        }
    }
}
