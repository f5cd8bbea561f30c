/*
 * Maps two user types to codes "1" and "2" with labels.
 */
package com.welratec.app.repository.dict

/**
 * 用户类型
 */
enum class UserTypeEnums(val value: String, val desc: String) {

    /* -------------------
     * 用户类型
     * -------------------*/
    RELATION("1", "用户端"),
    PATIENT("2", "商家端")

}
