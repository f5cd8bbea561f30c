package com.welratec.app.repository.model

//埋体对象
data class BuryEntity(
    var browseId: String,
    var sumTime: Long = 0,
    var endTime: Long = 0
)
