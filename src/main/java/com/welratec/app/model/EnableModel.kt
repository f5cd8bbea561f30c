/*
 * Base model with an isEnable flag that defaults to true.
 */
package com.welratec.app.model

open class EnableModel {
    var isEnable = true

    constructor(enable: Boolean = true) {
        isEnable = enable
    }
}
