/*
 * Lists the states a chat screen can be driven into: loading shown or hidden, order update
 * success, a generic error or an error with a message, loaded messages, a fetched order, and a
 * language. Because the class is sealed, a when over it can be exhaustive.
 */
package com.midenix.driver_android.drivernew.features.chat

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import java.util.LinkedList

sealed class ChatState {
    object ShowProgressLoading : ChatState()
    object HideProgressLoading : ChatState()
    object OrderUpdateSuccess : ChatState()
    object GenericError: ChatState()
    data class GetMessages(val messages: LinkedList<Message>) : ChatState()
    data class Error(val message: String) : ChatState()
    data class OrderFetch(
        val fOrder: FinalOrder
    ) : ChatState()

    data class GetLanguage(val language: String) : ChatState()
}
