/*
 * Serializable filter criteria with empty defaults; interests holds tag strings.
 */
package com.welratec.app.utils

import java.io.Serializable

data class FilterParams(
    var age: String = "",
    var gender: String = "",
    var location: String = "",
    var interests: List<String> = emptyList() // 标签集合
) : Serializable
