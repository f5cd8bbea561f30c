/*
 * Holds one page of items of type T together with the overall total.
 */
package com.welratec.common

class OkRecords<T>(
    var list: List<T>,
    var total: Int
)
