/*
 * City entry extending AddressEntity, holding its list of counties.
 */
package com.welratec.app.repository.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CityEntity : AddressEntity() {
    /**
     * Gson fills this property from the JSON key areaList.
     */
    @SerializedName("areaList")
    var countyList: List<CountyEntity>? = null
        get() {
            if (field == null) {
                // A null read stores and returns an empty list, so the getter never yields null.
                field = ArrayList()
            }
            return field
        }
}
