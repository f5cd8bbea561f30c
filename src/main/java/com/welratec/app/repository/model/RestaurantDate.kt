package com.welratec.app.repository.model

/**
 * Holds one bookable restaurant date with its weekday and optional note.
 */
data class RestaurantDate(
    var availableDate:String,      //可预约日期
    var standardDate:String,       //标准格式日期
    var nickName:String? = "",         //备注
    var week:String                //周几
)
