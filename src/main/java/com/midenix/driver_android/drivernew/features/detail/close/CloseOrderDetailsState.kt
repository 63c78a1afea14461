/*
 * Lists the states a close-order details screen observes; since the class is sealed, a when over
 * it can cover each case.
 */
package com.midenix.driver_android.drivernew.features.detail.close

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.user.User

sealed class CloseOrderDetailsState {
    data class GetLanguage(val language:String):CloseOrderDetailsState()
    /**
     * These paired objects, which carry no data, bracket the order request.
     */
    object ShowProgressLoading:CloseOrderDetailsState()
    object HideProgressLoading:CloseOrderDetailsState()
    object GenericError:CloseOrderDetailsState()
    data class GetUser(val user:User):CloseOrderDetailsState()
    data class OrderFetch(val fOrder:FinalOrder):CloseOrderDetailsState()
    data class Error(val message:String):CloseOrderDetailsState()
    data class GooglePlusCodeCustomer(val code:String):CloseOrderDetailsState()
    data class GooglePlusCodeBranch(val code:String):CloseOrderDetailsState()
}
