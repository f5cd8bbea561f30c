/*
 * Calls AddressTypeHelper.shouldShowArrow with fixed names and writes each result to the log.
 * Municipalities are checked at level 1, ordinary cities at level 1, provinces at level 0 and
 * districts at level 2. From the helper's rules, the expected log is false, true, true and false
 * for those groups.
 */
package com.welratec.app.utils

import android.util.Log

/**
 * 箭头显示逻辑测试类
 */
object AddressArrowTest {
    
    fun testArrowDisplay() {
        Log.d("AddressArrowTest", "=== 测试箭头显示逻辑 ===")
        
        // 测试直辖市
        val municipalities = listOf("北京市", "天津市", "上海市", "重庆市")
        municipalities.forEach { city ->
            val shouldShow = AddressTypeHelper.shouldShowArrow(1, city)
            Log.d("AddressArrowTest", "直辖市 $city: 显示箭头 = $shouldShow")
        }
        
        // 测试普通城市
        val normalCities = listOf("广州市", "深圳市", "杭州市", "南京市")
        normalCities.forEach { city ->
            val shouldShow = AddressTypeHelper.shouldShowArrow(1, city)
            Log.d("AddressArrowTest", "普通城市 $city: 显示箭头 = $shouldShow")
        }
        
        // 测试省份
        val provinces = listOf("广东省", "浙江省", "江苏省")
        provinces.forEach { province ->
            val shouldShow = AddressTypeHelper.shouldShowArrow(0, province)
            Log.d("AddressArrowTest", "省份 $province: 显示箭头 = $shouldShow")
        }
        
        // 测试区县
        val counties = listOf("朝阳区", "海淀区", "天河区")
        counties.forEach { county ->
            val shouldShow = AddressTypeHelper.shouldShowArrow(2, county)
            Log.d("AddressArrowTest", "区县 $county: 显示箭头 = $shouldShow")
        }
        
        Log.d("AddressArrowTest", "=== 箭头显示测试完成 ===")
    }
}
