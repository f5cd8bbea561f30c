package com.welratec.app.repository.model

import java.util.ArrayList

/**
 * 浏览的时长的对象
 */
data class BrowseList (
    var browseId:String,
    var timeList: ArrayList<TimeEntity>? = null
)
