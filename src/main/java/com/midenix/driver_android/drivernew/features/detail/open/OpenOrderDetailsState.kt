/*
 * Defines a closed set of states. Each is either a data class carrying one payload (an order, a
 * message, a language code, a flag, a user, a status list or a plus code) or a payload-free object
 * signalling an event such as loading, a chat service change or a driver status. Because the class
 * is sealed, a when over it can cover every case without an else branch.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.domain.models.user.User

sealed class OpenOrderDetailsState {

    data class OrderFetch(val fOrder: FinalOrder) : OpenOrderDetailsState()
    data class Error(val message: String) : OpenOrderDetailsState()
    data class GetLanguage(val language: String) : OpenOrderDetailsState()
    data class ShowChat(val show: Boolean) : OpenOrderDetailsState()
    /**
     * Carries the current order sequence beside the statuses, the same pair that
     * StatusUpdateDialog.newInstance takes as orderSequence and status.
     */
    data class GetStatuses(val orderSequence: Int, val list: List<OrderStatus>) :
        OpenOrderDetailsState()

    data class GetUser(val user: User) : OpenOrderDetailsState()
    data class GooglePlusCodeCustomer(val code: String) : OpenOrderDetailsState()
    data class GooglePlusCodeBranch(val code: String) : OpenOrderDetailsState()
    object ShowProgressLoading : OpenOrderDetailsState()
    object HideProgressLoading : OpenOrderDetailsState()
    object OrderUpdateSuccess : OpenOrderDetailsState()
    object SendDriverOnTheWay : OpenOrderDetailsState()
    object SendDriverHasArrived : OpenOrderDetailsState()
    object StartChatService : OpenOrderDetailsState()
    object StopChatService : OpenOrderDetailsState()
    object ChatUnseen : OpenOrderDetailsState()
    object GenericError : OpenOrderDetailsState()
}
