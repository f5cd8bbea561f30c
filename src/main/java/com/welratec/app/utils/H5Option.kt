/*
 * Pairs a text string with a value string, both mutable and compared by content.
 */
package com.welratec.app.utils

data class H5Option(var text: String, var value: String)
