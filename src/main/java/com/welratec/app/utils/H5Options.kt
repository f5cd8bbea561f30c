/*
 * Groups H5Option entries with a selectedIndex, and nothing here checks that index against the
 * list's size.
 */
package com.welratec.app.utils

data class H5Options(var columns: List<H5Option>, var selectedIndex: Int)
