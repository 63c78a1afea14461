/*
 * Reads the pixel height of the activity's default display, as reported by DisplayMetrics.
 */
package com.midenix.driver_android.drivernew.ext

import android.app.Activity
import android.util.DisplayMetrics

fun Activity.getWindowHeight(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}
