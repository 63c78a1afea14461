package com.midenix.driver_android.drivernew.ext

import com.midenix.driver_android.drivernew.utils.AR
import com.midenix.driver_android.drivernew.utils.AR_SA
import com.midenix.driver_android.drivernew.utils.EN
import com.midenix.driver_android.drivernew.utils.EN_US
import com.midenix.driver_android.drivernew.utils.STATUS_ACTIVE

fun bearerToken(token: String) = "Bearer $token"

@JvmName("bearerTokenOf")
fun String.bearerToken() = bearerToken(this)

/**
 * The stored language ("ar" or "en") as the API's language code.
 */
fun properLanguage(language: String) = if (language == AR) AR_SA else EN_US

@JvmName("properLanguageOf")
fun String.properLanguage() = properLanguage(this)

/**
 * The API code of the language the user switches to from the given stored one.
 */
fun properLanguageSave(language: String) = if (language == AR) EN_US else AR_SA

/**
 * The stored code of the language the user switches to from this one.
 */
fun String.toSaveLanguage() = if (this == AR) EN else AR

/**
 * 1 for an active (clocked in) driver status, else 0.
 */
fun toStatusInt(status: String) = if (status == STATUS_ACTIVE) 1 else 0

@JvmName("toStatusIntOf")
fun String.toStatusInt() = toStatusInt(this)

fun String.tN(language: String) = tN(this, language)

/**
 * Arabic-Indic digits back to Western ones.
 */
fun String.rn() = map { if (it in '٠'..'٩') '0' + (it - '٠') else it }.joinToString("")
