package com.midenix.driver_android.drivernew.network.features.user.response

import com.midenix.driver_android.drivernew.network.base.BaseResponse
import com.midenix.driver_android.drivernew.network.features.user.models.UserDTO

data class UserDataResponse(
    val data: UserDTO?,
) : BaseResponse()
