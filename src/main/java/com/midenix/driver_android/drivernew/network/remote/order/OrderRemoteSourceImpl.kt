/*
 * Implements the order calls over ApiServices, reordering arguments to match that service's
 * parameter order and mapping responses to FinalOrder domain models through OrderDataResponse and
 * OrderDetailResponse. Every method ends in onErrorReturn, so failures in the call or the mapping
 * reach subscribers as Result.error built by ErrorHandler for the caller's language, not as Single
 * errors.
 */
package com.midenix.driver_android.drivernew.network.remote.order

import com.google.gson.JsonObject
import com.midenix.driver_android.drivernew.domain.core.Error
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.base.BaseRemoteSource
import com.midenix.driver_android.drivernew.network.features.order.response.OrderDataResponse
import com.midenix.driver_android.drivernew.network.features.order.response.OrderDetailResponse
import io.reactivex.Single
import javax.inject.Inject

class OrderRemoteSourceImpl @Inject constructor(
    private val apiServices: ApiServices
) : BaseRemoteSource(), OrderRemoteSource {

    override fun getOrders(
        token: String,
        concept: String,
        included: String,
        from: String,
        to: String,
        status: String,
        language:String
    ): Single<Result<List<FinalOrder>>> {
        // language moves to the front and included moves after status, and the fixed "desc" is
        // sent as the last argument on every list request.
        return apiServices.getOrders(language,token, concept, from, to, status, included, "desc")
            .map {
                Result.success(OrderDataResponse.toFinalOrder(it))
            }
            .onErrorReturn { ex ->
                Result.error(ErrorHandler.handleError(ex, language))
            }
    }

    override fun getOrderDetails(
        token: String,
        concept: String,
        included: String,
        orderId: String,
        language:String
    ): Single<Result<FinalOrder>> {
        // language is passed first here, ahead of token, unlike the interface's parameter order.
        return apiServices.getOrderDetails(language,token,concept,orderId,included)
            .map {
                Result.success(OrderDetailResponse.toFinalOrder(it))
            }
            .onErrorReturn { ex ->
                Result.error(ErrorHandler.handleError(ex, language))
            }
    }

    override fun postOrderStatus(
        token: String,
        concept: String,
        orderId: String,
        code: String,
        language:String
    ): Single<Result<Unit>> {
        // The status code travels in a JSON body such as {"order-status":"<code>"}, passed through
        // the inherited getJsonRequestBody.
        val jsonObject=JsonObject().apply {
            addProperty("order-status",code)
        }

        return apiServices.postUpdateStatus(token,concept,language,orderId,getJsonRequestBody(jsonObject.toString()))
            .map {
                // A reply whose errors list is non-empty becomes a generic try-again error, and
                // the server's own error entries are not passed on.
                if (it.errors.isEmpty()) {
                    Result.success(Unit)
                } else {
                    Result.error(
                        Error(
                            ErrorHandler.tryAgainError(language),
                        )
                    )
                }
            }
            .onErrorReturn { ex: Throwable ->
                Result.error(ErrorHandler.handleError(ex, language))
            }
    }


}
