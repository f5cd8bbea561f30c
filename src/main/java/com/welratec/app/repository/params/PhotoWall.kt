package com.welratec.app.repository.params

import java.io.Serializable

/**
 * One photo wall slot. Slots 1 to 5 are titled photos; sort 6 is the cover.
 */
class PhotoWall : Serializable {
    var sort: Int? = null
    var imageTitle: String? = null
    var imageUrl: String? = null
    var id: Int? = null
    var index: Int? = null
}
