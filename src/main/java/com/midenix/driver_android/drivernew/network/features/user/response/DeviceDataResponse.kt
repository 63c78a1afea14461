/*
 * Response wrapper extending BaseResponse whose data holds a single device payload, which may be
 * null.
 */
package com.midenix.driver_android.drivernew.network.features.user.response

import com.midenix.driver_android.drivernew.network.base.BaseResponse
import com.midenix.driver_android.drivernew.network.features.user.models.DeviceDTO

data class DeviceDataResponse(
    val data: DeviceDTO?
) : BaseResponse()
