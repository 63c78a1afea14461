/*
 * Base for response models that exposes the JSON "error" array as errors, empty by default.
 */
package com.midenix.driver_android.drivernew.network.base

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.core.Error

open class BaseResponse (@SerializedName("error") val errors: List<Error> = emptyList())
