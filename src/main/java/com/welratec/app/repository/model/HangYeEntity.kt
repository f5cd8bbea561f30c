/*
 * Mutable data record whose text form is just its name.
 */
package com.welratec.app.repository.model

data class HangYeEntity(var id:Int?=null, var name:String?=null, var parentId:Int?=null,
                        var sort:Int?=null, var type:Int?=null) {
    override fun toString(): String {
        // A null name prints as an empty string.
        return name ?: ""
    }
}
