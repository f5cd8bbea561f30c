/*
 * Holds a single mutable uuid string, which alone defines equality and hashing.
 */
package com.welratec.app.repository.model

data class Verify(var uuid: String)
