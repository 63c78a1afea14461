/*
 * Outcomes of the home screen as one sealed type, so a when over a received state can name each
 * case and needs no else branch. The objects carry no data; the data classes carry a user, the
 * orders, a flag, an interval, a URL or a message.
 */
package com.midenix.driver_android.drivernew.features.home

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.user.User

/**
 * Each subclass is one outcome sent by HomeViewModel to the home screen.
 */
sealed class HomeState {
    object ShowProgressLoading : HomeState()
    object HideProgressLoading : HomeState()
    object GenericError : HomeState()
    object EmptyOrders : HomeState()
    object ErrorAndCheckEmptyDetails : HomeState()
    object SendDriverOnTheWay : HomeState()
    object StartChatService : HomeState()
    object StopChatService : HomeState()
    object ChatUnseen : HomeState()
    object ConceptSuccess : HomeState()
    data class GetUser(val user: User) : HomeState()
    data class ForceUpdate(val url: String) : HomeState()
    data class OrderList(val orders: List<FinalOrder>) : HomeState()
    data class ShowChat(val show: Boolean) : HomeState()
    data class IntervalFetch(val interval: Int) : HomeState()
    data class Error(val message: String) : HomeState()
}
