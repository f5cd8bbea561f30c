/*
 * Class whose only constructor takes a text and a count; it declares no properties.
 */
package com.welratec.app.model

class SystemMessageModel {
    constructor(text: String, count: Int)
}
