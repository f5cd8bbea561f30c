/*
 * Checks whether a city appears in the open-city list, which MMKV stores as a JSON string array,
 * and shows a reminder toast for a city. showReminder records each city it has shown in an
 * in-memory cache, so the toast appears at most once per city while that cache lasts.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken

object CityUtils {

    //是否存在开通城市
    fun judgeExist(city: String): Boolean {
        if (city.isBlank()) {
            return false
        }
        try {
            // A missing list, like a blank name or a parse failure, counts as not open.
            val openCityList = MMKVUtils.getString("open_city_list")?:return false
            val cityList =
                GsonUtils.fromJson<List<String>?>(
                    openCityList, object : TypeToken<List<String>>() {}.type
                )

            // List.contains compares with equals, so the match is exact and case-sensitive.
            if (cityList?.contains(city) == true) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun showReminder(city: String){
        val todayShow = "city_reminder_dialog_has_show_${city}"
        val hasShowReminder = CacheMemoryStaticUtils.get<Boolean>(todayShow, false)
        // With no current activity nothing is shown and nothing is recorded, so a later call can
        // still show the toast.
        if (LifecycleUtil.getCurrentActivity() != null && hasShowReminder == false) {
            ToastUtils.showShort("该城市暂未开通线下餐厅服务")
            CacheMemoryStaticUtils.put(todayShow, true)
        }
    }
}
