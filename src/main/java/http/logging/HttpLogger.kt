package http.logging

import android.util.Log

/**
 * Writes the lines of [HttpLoggingInterceptor] to logcat, at the priority logType (Log.DEBUG, ...).
 */
class HttpLogger(private val logType: Int) {

    fun log(message: String) {
        Log.println(logType, "HttpLog", message)
    }
}
