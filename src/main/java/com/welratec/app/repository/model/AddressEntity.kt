package com.welratec.app.repository.model

/**
 * A province, city or county of china_address.json: its name and its area code.
 */
open class AddressEntity {
    var name: String? = null
    var code: String? = null
}
