/*
 * Wraps the application Context so injected classes can read resources, the package name and the
 * device ID without holding a Context themselves.
 */
package com.midenix.driver_android.drivernew.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Patterns

import com.midenix.driver_android.drivernew.di.scopes.ApplicationContext

import javax.inject.Inject

class ResourceManager @Inject constructor(@ApplicationContext private val context: Context) {


    fun getColorCompat(resId: Int) = context.getColor(resId)

    fun getString(resId: Int): String = context.getString(resId)


    fun getString(resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)


    fun getDimen(resId: Int) = context.resources.getDimension(resId)

    fun getInteger(resId: Int) = context.resources.getInteger(resId)

    fun getAndroidPackageName(): String = context.applicationContext.packageName

    /**
     * Uses matches(), so the whole string must fit Android's email pattern, not just part of it.
     */
    fun validateEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Reads Settings.Secure.ANDROID_ID, which returns a string held by the system, not a hardware
     * serial.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
