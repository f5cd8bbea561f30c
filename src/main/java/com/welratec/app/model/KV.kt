/*
 * Checkable label and value pair, unchecked on creation through CheckedModel's default.
 */
package com.welratec.app.model

class KV : CheckedModel {
    var label = ""
    var value = ""

    constructor(label: String, value: String) : super() {
        this.label = label
        this.value = value
    }
}
