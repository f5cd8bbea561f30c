/*
 * Wrapper around a single non-null ObjData, reached through obj; equality compares that nested
 * value.
 */
package com.tencent.qcloud.tuikit.tuichat.model

data class IMWebReturnData(
    val obj: ObjData
)
