/*
 * Province address with a Gson-mapped list of its cities.
 */
package com.welratec.app.repository.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProvinceEntity :AddressEntity() {
    @SerializedName("cityList")
    var cityList: List<CityEntity>? = null
    get() {
        // A null list is replaced with an empty one, so reading cityList never returns null.
        if (field == null)field=ArrayList()
        return field
    }
}
