/*
 * Checks the loaded address tree by walking down its first branch and writing it to the log. It
 * loads the data, logs the number of provinces, then the cities of the first province, then the
 * counties of the first city. At the first level that is empty it logs an error and goes no
 * deeper.
 */
package com.welratec.app.utils

import android.content.Context
import android.util.Log

object AddressTestHelper {
    
    fun testAddressData(context: Context) {
        Log.d("AddressTestHelper", "=== 开始测试地址数据 ===")
        
        // This call triggers the asset load if the data has not been read yet.
        val provinceList = AddressDataManager.getProvinceList(context)
        Log.d("AddressTestHelper", "省份数量: ${provinceList.size}")
        
        if (provinceList.isNotEmpty()) {
            val firstProvince = provinceList[0]
            Log.d("AddressTestHelper", "第一个省份: ${firstProvince.name} (${firstProvince.code})")
            
            val cityList = AddressDataManager.getCityList(firstProvince)
            Log.d("AddressTestHelper", "城市数量: ${cityList.size}")
            
            if (cityList.isNotEmpty()) {
                val firstCity = cityList[0]
                Log.d("AddressTestHelper", "第一个城市: ${firstCity.name} (${firstCity.code})")
                
                val countyList = AddressDataManager.getCountyList(firstCity)
                Log.d("AddressTestHelper", "区县数量: ${countyList.size}")
                
                if (countyList.isNotEmpty()) {
                    Log.d("AddressTestHelper", "前3个区县:")
                    // take(3) copes with shorter lists; two counties log as items 1 and 2,
                    // numbered from 1 for display.
                    countyList.take(3).forEachIndexed { index, county ->
                        Log.d("AddressTestHelper", "  ${index + 1}. ${county.name} (${county.code})")
                    }
                } else {
                    Log.e("AddressTestHelper", "没有找到区县数据！")
                }
            } else {
                Log.e("AddressTestHelper", "没有找到城市数据！")
            }
        } else {
            Log.e("AddressTestHelper", "没有找到省份数据！")
        }
        
        Log.d("AddressTestHelper", "=== 地址数据测试完成 ===")
    }
}
