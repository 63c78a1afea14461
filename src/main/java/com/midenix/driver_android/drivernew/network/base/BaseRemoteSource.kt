/*
 * Wraps a JSON string as an OkHttp request body with the application/json media type, for
 * subclasses that send JSON.
 */
package com.midenix.driver_android.drivernew.network.base

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseRemoteSource {
    fun getJsonRequestBody(jsonString: String): RequestBody {
        return jsonString.toRequestBody("application/json".toMediaTypeOrNull())
    }
}
