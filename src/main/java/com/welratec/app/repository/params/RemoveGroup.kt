/*
 * Holds one group id, null by default, for removing a group.
 */
package com.welratec.app.repository.params

data class RemoveGroup(
	var groupId: String? = null,
)
