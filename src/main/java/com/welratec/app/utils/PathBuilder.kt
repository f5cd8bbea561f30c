/*
 * Builds an H5 page URL from a path and query parameters, with the current token as the last
 * parameter. Parameters collect in pathList, starting with from=app; path() may replace that list,
 * query() appends to it, and build() adds the token and joins everything.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.EncodeUtils
import com.welratec.common.AppConst

/**
 * 构建访问url的path，确保path不包含token
 */
class PathBuilder {

    /**
     * url的参数
     */
    private val pathList: MutableList<String> = mutableListOf()
    private var path: String = ""

    init {
        pathList.add("from=app")
    }

    /**
     * url的path
     */
    fun path(path: String): PathBuilder {
        val url = path
        // A query string in the given path replaces every parameter collected so far, including
        // from=app, and drops any token= pair, so call path() before query(). For example,
        // "/#/home?id=5&token=x" leaves path "/#/home" and params [id=5].
        if (url.contains("?")) {
            val urlArray = url.split("?")
            this.path = urlArray[0]
            if (urlArray.size > 1) {
                pathList.clear()
                urlArray[1].split("&").forEach {
                    if (!it.startsWith("token=")) {
                        pathList.add(it)
                    }
                }
            }
        } else {
            this.path = path
        }
        return this
    }

    /**
     * url 参数,是否被编码
     */
    @JvmOverloads
    fun query(key: String, value: String, encode: Boolean = true): PathBuilder {
        if (encode) {
            pathList.add("${key}=${EncodeUtils.urlEncode(value)}")
        } else {
            pathList.add("${key}=${value}")
        }
        return this
    }

    /**
     * 构建可访问url
     */
    fun build(): String {
        query("token", UserCache.getToken(), false)
        // Removing "/#/" turns "/#/home" into "home", so the example gives H5_PATH +
        // "home?id=5&token=<token>".
        val url = "${AppConst.H5_PATH}${path.replace("/#/", "")}?${pathList.joinToString("&")}"
        // token 是最后追加的参数，日志中将其隐藏
        logger.wtf("url: ${url.substringBeforeLast("token=")}token=***")
        return url
    }
}
