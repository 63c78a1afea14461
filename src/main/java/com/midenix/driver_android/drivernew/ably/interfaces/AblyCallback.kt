/*
 * Receives Ably channel attach changes, incoming messages and errors, each of which may arrive as
 * null.
 */
package com.midenix.driver_android.drivernew.ably.interfaces

import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.Message

/**
 * [AblyCallback] for Ably.
 */
interface AblyCallback {

    fun onAttach(stateChange: ChannelStateListener.ChannelStateChange?)

    fun onMessageReceived(message: Message?)

    fun onError(e: Exception?)
}
