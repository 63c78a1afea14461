/*
 * Declares the order operations: listing orders filtered by an included value, a from/to range and
 * a status, fetching one order's details, and posting a status code for an order.
 */
package com.midenix.driver_android.drivernew.data.order

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder

import io.reactivex.Single

interface OrderRepository {

    fun getOrders(included: String, from: String, to: String,status: String):
            Single<Result<List<FinalOrder>>>

    fun getOrderDetails(included: String, orderId: String):
            Single<Result<FinalOrder>>

    fun postUpdateStatus(orderId: String, code: String):
            Single<Result<Unit>>
}
