/*
 * Decides arrow visibility and gives a readable label for address levels 0 to 2. Names are
 * compared exactly, so 北京 without the 市 suffix does not count as a municipality.
 */
package com.welratec.app.utils

object AddressTypeHelper {

    // 直辖市列表
    private val municipalities = setOf(
        "北京市",
        "天津市", 
        "上海市",
        "重庆市"
    )

    /**
     * A null name is never a municipality.
     */
    fun isMunicipality(name: String?): Boolean {
        return name != null && municipalities.contains(name)
    }

    /**
     * 根据地址类型和名称判断是否显示箭头
     * @param addressType 地址类型：0=省份，1=城市，2=区县
     * @param addressName 地址名称
     * @return 是否显示箭头
     */
    fun shouldShowArrow(addressType: Int, addressName: String?): Boolean {
        // 省份始终显示箭头
        if (addressType == 0) return true
        
        // 城市：直辖市不显示箭头，地级市显示箭头
        if (addressType == 1) {
            return !isMunicipality(addressName)
        }
        
        // 区县不显示箭头，其他类型显示
        return addressType != 2
    }

    /**
     * 获取地址类型的描述
     */
    fun getAddressTypeDescription(type: Int): String {
        // Levels outside 0 to 2 give 未知.
        return when (type) {
            0 -> "省份"
            1 -> "城市"
            2 -> "区县"
            else -> "未知"
        }
    }
}
