/*
 * Wraps a VersionEntity lambda as a named type, and invoke passes each value straight through.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.model.VersionEntity

class VersionCallback (private val callback: (VersionEntity) -> Unit):(VersionEntity)->Unit {
    override fun invoke(p1: VersionEntity) = callback(p1)
}
