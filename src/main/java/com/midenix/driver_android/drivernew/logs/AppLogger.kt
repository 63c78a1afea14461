package com.midenix.driver_android.drivernew.logs

import android.util.Log
import com.midenix.driver_android.drivernew.utils.APPLOGGER_TAG

/**
 * Error log under the app's tag.
 */
object AppLogger {

    fun error(message: String?) {
        Log.e(APPLOGGER_TAG, message.toString())
    }

    /**
     * Logcat cuts entries at about 4000 characters, so longer texts are logged in parts.
     */
    fun longError(message: String?) {
        message.toString().chunked(4000).forEach { Log.e(APPLOGGER_TAG, it) }
    }
}
