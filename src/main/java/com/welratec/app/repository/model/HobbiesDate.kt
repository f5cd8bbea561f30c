package com.welratec.app.repository.model

import java.io.Serializable

/**
 * 批量新增兴趣
 */
data class HobbiesDate(
    val list: List<TasteDate>? = null
) : Serializable
