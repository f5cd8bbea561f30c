/*
 * Base model carrying a checked flag and an enabled flag, both false by default.
 */
package com.welratec.app.model

open class CheckedEnableModel {

    var checked = false

    var enabled = false

    constructor(checked: Boolean = false, enabled: Boolean = false) {
        this.checked = checked
        this.enabled = enabled
    }
}
