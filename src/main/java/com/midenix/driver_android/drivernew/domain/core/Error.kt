package com.midenix.driver_android.drivernew.domain.core

/**
 * A failure with the text to show the user.
 */
class Error(val detail: String)
