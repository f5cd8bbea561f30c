/*
 * At request start, each asked permission maps to a description string and the joined text is
 * shown in a popup. At request end, the popup kept in the shared field is dismissed. The field
 * links the two calls, so the popup from one request is closed by the end of that same request.
 */
package com.welratec.app.utils

import android.Manifest
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.hjq.permissions.IPermissionDescription
import com.welratec.app.R

/**
 * Shows at the top of the screen why the app asks for the permissions, for as long as the system
 * asks the user.
 */
class PermissionDescription : IPermissionDescription {

    private var popup: PopupWindow? = null

    override fun onRequestStart(activity: Activity, permissions: List<String>) {
        // Coarse and fine location map to the same string, so asking for both shows the location
        // text only once.
        val message = permissions.mapNotNull { descriptionOf(it) }.distinct()
            .joinToString("\n") { activity.getString(it) }
        // When no permission has a description, nothing is shown and popup stays null, so
        // onRequestEnd then does nothing.
        if (message.isEmpty()) return
        val view = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null)
        view.findViewById<TextView>(R.id.tv_permission_description_message)?.text = message
        // Full width, anchored to the window's decor view at the top edge.
        popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0) }
    }

    override fun onRequestEnd(activity: Activity, permissions: List<String>) {
        popup?.dismiss()
        popup = null
    }

    /**
     * Only the camera and the two location permissions have text; any other permission gives null
     * and is dropped.
     */
    private fun descriptionOf(permission: String): Int? = when (permission) {
        Manifest.permission.CAMERA -> R.string.common_permission_camera_description
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION -> R.string.common_permission_location_description
        else -> null
    }
}
