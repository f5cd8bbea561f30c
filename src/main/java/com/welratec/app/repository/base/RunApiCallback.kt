package com.welratec.app.repository.base

/**
 * 通用封装异步请求的接口回调
 * 可对接口数据进行二次处理
 */
class RunApiCallback<T> {

    /**
     * Like apiRequest, must be set (e.g. via Success()) before reading, or access throws.
     */
    lateinit var success: (T) -> Unit

    /**
     * Gets null when the request brought no response at all (no network, a parse error).
     */
    var failure: ((Res<T>?) -> Unit)? = null
        private set

    lateinit var apiRequest: suspend () -> Res<T>
        private set

    fun Api(req: suspend () -> Res<T>) {
        this.apiRequest = req
    }

    fun Failure(failure: (Res<T>?) -> Unit) {
        this.failure = failure
    }

    fun Success(success: (T) -> Unit) {
        this.success = success
    }

}
