/*
 * Holds one mutable date string.
 */
package com.welratec.app.repository.params

class DateParams(  ){
    /**
     * Starts as an empty string until a caller assigns it.
     */
    var date = ""
}
