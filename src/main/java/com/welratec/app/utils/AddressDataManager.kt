/*
 * Loads the province, city and county tree from the china_address.json asset and caches it. The
 * file is read once with Gson into nested ProvinceEntity objects. The getters return empty lists
 * instead of nulls. The find functions search only the cached list and never load it, so they
 * return null until getProvinceList has run.
 */
package com.welratec.app.utils

import android.content.Context
import android.util.Log
import com.welratec.app.repository.model.CityEntity
import com.welratec.app.repository.model.CountyEntity
import com.welratec.app.repository.model.ProvinceEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AddressDataManager {

    /**
     * Null means not loaded yet; an empty list means the read failed and stops any later retry.
     */
    private var provinceList: List<ProvinceEntity>? = null

    fun getProvinceList(context: Context): List<ProvinceEntity> {
        // If Gson returns null, for example for an empty file, this stays null and the next call
        // reads the file again.
        if (provinceList == null) {
            loadAddressData(context)
        }
        return provinceList ?: emptyList()
    }

    fun getCityList(province: ProvinceEntity): List<CityEntity> {
        return province.cityList ?: emptyList()
    }

    fun getCountyList(city: CityEntity): List<CountyEntity> {
        val counties = city.countyList ?: emptyList()
        Log.d("AddressDataManager", "Getting counties for city: ${city.name}, counties count: ${counties.size}")
        return counties
    }

    private fun loadAddressData(context: Context) {
        try {
            // Any IOException from opening or reading the asset is caught below.
            val inputStream = context.assets.open("china_address.json")
            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            val jsonString = reader.use { it.readText() }
            
            val gson = Gson()
            val type = object : TypeToken<List<ProvinceEntity>>() {}.type
            provinceList = gson.fromJson<List<ProvinceEntity>>(jsonString, type)
            
            Log.d("AddressDataManager", "Loaded ${provinceList?.size} provinces")
            if (provinceList?.isNotEmpty() == true) {
                val firstProvince = provinceList?.first()
                Log.d("AddressDataManager", "First province: ${firstProvince?.name}, cities: ${firstProvince?.cityList?.size}")
                
                if (firstProvince?.cityList?.isNotEmpty() == true) {
                    val firstCity = firstProvince.cityList!!.first()
                    Log.d("AddressDataManager", "First city: ${firstCity.name}, counties: ${firstCity.countyList?.size}")
                }
            }
            
        } catch (e: IOException) {
            e.printStackTrace()
            // An empty list rather than null, so getProvinceList does not retry the read on every
            // call.
            provinceList = emptyList()
        }
    }

    fun findProvinceByCode(code: String): ProvinceEntity? {
        // A linear scan that returns the first match, so with duplicate codes the earliest entry
        // wins.
        return provinceList?.find { it.code == code }
    }

    fun findCityByCode(provinceCode: String, cityCode: String): CityEntity? {
        val province = findProvinceByCode(provinceCode)
        // A city code is only searched inside the matching province, so a valid city code under
        // the wrong province gives null.
        val city = province?.cityList?.find { it.code == cityCode }
        Log.d("AddressDataManager", "Finding city: provinceCode=$provinceCode, cityCode=$cityCode, found=${city}")
        return city
    }

    fun findCountyByCode(provinceCode: String, cityCode: String, countyCode: String): CountyEntity? {
        val city = findCityByCode(provinceCode, cityCode)
        // Returns null if any of the three levels is missing, for example an unknown province
        // code.
        return city?.countyList?.find { it.code == countyCode }
    }
}
