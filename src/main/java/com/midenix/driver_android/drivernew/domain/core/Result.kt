package com.midenix.driver_android.drivernew.domain.core

/**
 * Outcome of a remote call: a value on success, an [Error] otherwise. Callers read each member
 * either as a property or as a call, so both forms are declared.
 */
class Result<T> private constructor(private val result: T?, private val failure: Error?) {

    @get:JvmName("isSuccessfulValue")
    val isSuccessful: Boolean get() = failure == null

    fun isSuccessful() = isSuccessful

    /**
     * Only meaningful when [isSuccessful].
     */
    @Suppress("UNCHECKED_CAST")
    val value: T get() = result as T

    fun value() = value

    /**
     * Only meaningful when not [isSuccessful].
     */
    val error: Error get() = failure!!

    fun error() = error

    companion object {
        fun <T> success(value: T) = Result(value, null)

        fun <T> error(error: Error) = Result<T>(null, error)
    }
}
