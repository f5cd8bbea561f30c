/*
 * Open base class that gives items a mutable checked flag, false by default.
 */
package com.welratec.app.model

open class CheckedModel {
    var checked = false

    constructor(checked: Boolean = false) {
        this.checked = checked
    }
}
