/*
 * Wraps a nullable mutable list of TagObject groups, null by default.
 */
package com.welratec.app.repository.model

data class TagEntity(
  var list: MutableList<TagObject>? = null
)
