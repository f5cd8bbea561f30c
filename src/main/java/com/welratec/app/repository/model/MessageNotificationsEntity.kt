/*
 * Holds two nullable counts that default to null; as a plain class it lacks data-class equality
 * and copy.
 */
package com.welratec.app.repository.model

class MessageNotificationsEntity(
    var chatMessage: Int? = null,
    var systemMessage: Int? = null
)
