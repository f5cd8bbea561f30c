package com.welratec.common

/**
 * 接口响应: code 200 means success, msg explains a failure, data is the payload.
 */
class OkRes<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
