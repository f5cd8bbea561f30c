package com.welratec.app.repository.model

    //   餐厅可预约时间
    data class RestaurantTime(
        var availableTime:String
    )
