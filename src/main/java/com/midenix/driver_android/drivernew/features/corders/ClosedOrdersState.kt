/*
 * States the closed-orders view model emits and handleState consumes. Objects signal events with
 * no payload. Data classes carry the user, the order list, an error message or a language.
 */
package com.midenix.driver_android.drivernew.features.corders

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.user.User

sealed class ClosedOrdersState {
    object ShowProgressLoading : ClosedOrdersState()
    object HideProgressLoading : ClosedOrdersState()
    object GenericError : ClosedOrdersState()
    object EmptyOrders : ClosedOrdersState()
    data class GetLanguage(val language: String) : ClosedOrdersState()
    data class GetUser(val user: User) : ClosedOrdersState()
    data class OrderList(val orders: List<FinalOrder>) : ClosedOrdersState()
    data class Error(val message: String) : ClosedOrdersState()
}
