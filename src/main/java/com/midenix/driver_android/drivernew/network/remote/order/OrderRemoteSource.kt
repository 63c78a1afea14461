/*
 * Declares the order calls that each need an auth token and a concept: listing orders in a date
 * range by status, loading one order, and posting a status code for an order.
 */
package com.midenix.driver_android.drivernew.network.remote.order

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import io.reactivex.Single

interface OrderRemoteSource {


    fun getOrders(token:String,
                  concept:String,
                  included:String,
                  from:String,
                  to:String,
                  status:String,
                  language:String): Single<Result<List<FinalOrder>>>


    fun getOrderDetails(token:String,
                        concept:String,
                        included:String,
                        orderId:String,
                        language:String): Single<Result<FinalOrder>>

    /**
     * Emits Unit on success, and the code is sent as the order's new status.
     */
    fun postOrderStatus(token:String,concept:String,orderId:String,code:String,language:String): Single<Result<Unit>>

}
