/*
 * Wraps a HobbiesDate lambda as a named type, and invoke passes each value straight through.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.model.HobbiesDate

class TagNotEatMBTIPageCallback(private val callback: (HobbiesDate) -> Unit):(HobbiesDate)->Unit {
    override fun invoke(p1: HobbiesDate) = callback(p1)
}
