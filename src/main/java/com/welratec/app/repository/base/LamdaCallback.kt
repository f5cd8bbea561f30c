package com.welratec.app.repository.base

/**
 * 可以使用Lams式接口调用的回调
 * 参考 [CommonCallback]
 */
class LamdaCallback<T> : CommonCallback<T> {

    /**
     * 成功执行接口
     */
    var success: ((T) -> Unit)? = null

    /**
     * 接口异常
     */
    var failure: ((Res<T>?) -> Unit)? = null
}
