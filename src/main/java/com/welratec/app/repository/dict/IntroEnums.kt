/*
 * Maps two client roles to string codes; desc is not kept.
 */
package com.welratec.app.repository.dict

enum class IntroEnums(val value: String, desc: String) {

    /* -------------------
     * 用户类型
     * -------------------*/
    RELATION("RELATION", "家属端"),
    PATIENT("PATIENT", "患者端")

}
