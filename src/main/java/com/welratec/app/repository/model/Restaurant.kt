package com.welratec.app.repository.model

import com.tencent.qcloud.tuikit.tuichat.model.ShopTimeList
import java.io.Serializable

    //餐厅数据
    data class Restaurant(
        val name: String,
        val id: Int,
        val price: Int,
        val coverImgUrl: String,
        val address: String,
        val shopTimeList: ArrayList<ShopTimeList>,
    ): Serializable
