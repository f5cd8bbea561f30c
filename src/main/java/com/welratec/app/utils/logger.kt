package com.welratec.app.utils

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 日志
 */
object logger {
    private const val TAG = "Welratec"

    /**
     * Logged at the highest priority, ASSERT, without the process-ending handling of Log.wtf.
     */
    fun wtf(message: String) {
        Log.println(Log.ASSERT, TAG, message)
    }

    /**
     * Logs a JSON object or array indented; other text is logged as it is.
     */
    fun json(json: String) {
        val text = json.trim()
        val pretty = try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> text
            }
        } catch (e: JSONException) {
            text
        }
        Log.d(TAG, pretty)
    }
}
