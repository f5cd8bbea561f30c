/*
 * Returns the LocationData cached under TAG_LOCATION, or null when nothing is stored there.
 */
package com.welratec.common

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.welratec.common.data.LocationData

object LocationUtil {

    fun getLocation(): LocationData? {
        return CacheDoubleStaticUtils.getSerializable("TAG_LOCATION") as LocationData?
    }
}
