package com.welratec.app.repository.model

/**
 * - @Description: 县
 */
class CountyEntity : AddressEntity()
