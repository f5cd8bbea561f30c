/*
 * Holds min, current and max as mutable strings, and nothing here enforces any order between them.
 */
package com.welratec.app.utils

data class H5Date(var min: String, var current: String, var max: String)
