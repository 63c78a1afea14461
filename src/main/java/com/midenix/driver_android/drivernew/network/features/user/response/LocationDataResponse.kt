/*
 * Response wrapper extending BaseResponse whose data is a list of domain Location objects, null
 * when absent.
 */
package com.midenix.driver_android.drivernew.network.features.user.response

import com.midenix.driver_android.drivernew.domain.models.location.Location
import com.midenix.driver_android.drivernew.network.base.BaseResponse

data class LocationDataResponse(
    val data: List<Location>? = null
) : BaseResponse()
