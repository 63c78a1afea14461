package com.midenix.driver_android.drivernew.domain.core

import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns failures into an [Error] with a text in the given language, which may be the stored code
 * ("ar", "en") or the API code ("ar-sa", "en-us").
 */
object ErrorHandler {

    /**
     * An HTTP error shows the backend's first error detail; a network failure shows the
     * no-connection text; anything else the generic one.
     */
    fun handleError(e: Throwable, lang: String): Error {
        val detail = when (e) {
            is HttpException -> try {
                JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject
                    .getAsJsonArray("errors")[0].asJsonObject.get("detail").asString
            } catch (ex: Exception) {
                null
            }
            is IOException -> if (isArabic(lang)) "لا يوجد اتصال بالإنترنت، يرجى المحاولة مرة أخرى" else "No internet connection, please try again"
            else -> null
        }
        return Error(detail ?: tryAgainError(lang))
    }

    fun tryAgainError(lang: String): String =
        if (isArabic(lang)) "حدث خطأ ما، يرجى المحاولة مرة أخرى" else "Something went wrong, please try again"

    private fun isArabic(lang: String) = lang.startsWith("ar")
}
