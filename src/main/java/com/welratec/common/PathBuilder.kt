/*
 * Builds the address of an H5 page from AppConst.H5_PATH, a page path and a query string. A new
 * builder starts with the pair from=app. path() may replace that list with the query from a full
 * address, query() appends encoded pairs, and build() appends the cached user token last. Call
 * path() before query(), because a path containing "?" clears the earlier pairs.
 */
package com.welratec.common

import android.util.Log
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.EncodeUtils

class PathBuilder {
    private var pathList = mutableListOf<String>()
    private var path = ""

    init {
        pathList.add("from=app")
    }

    fun path(path: String): PathBuilder {
        if (path.contains("?")) {
            val split = path.split("?")
            this.path = split[0]
            if (split.size > 1) {
                // This drops from=app and any earlier pairs. Pairs starting with token= are
                // skipped so that build() adds the current token. For example,
                // "/#/detail?id=5&token=x" gives the path "/#/detail" and the list [id=5].
                pathList.clear()
                val paramSplit = split[1].split("&")
                paramSplit.forEach {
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

    fun query(key: String, value: String): PathBuilder {
        // Values added here are URL-encoded. Pairs copied out of a path are kept exactly as given.
        val encodeValue = EncodeUtils.urlEncode(value)
        pathList.add("${key}=${encodeValue}")
        return this
    }

    fun build(): String {
        val token = CacheDoubleStaticUtils.getString("TAG_USER_TOKEN", "")
        query("token", token)
        // Every "/#/" is removed from the path, so "/#/detail?id=5" becomes H5_PATH +
        // "detail?id=5&token=…".
        val url = AppConst.H5_PATH + path.replace("/#/", "") + "?" + pathList.joinToString("&")
        // the query carries the user token, so only the page address is logged
        Log.w("TAG", AppConst.H5_PATH + path.replace("/#/", ""))
        return url
    }
}
