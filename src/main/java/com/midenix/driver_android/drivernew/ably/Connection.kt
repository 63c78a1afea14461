package com.midenix.driver_android.drivernew.ably

import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.Channel
import io.ably.lib.realtime.ChannelState
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.ClientOptions

/**
 * Connects to Ably through an [AblyRealtime] instance, subscribes to the concept's [Channel]
 * and forwards attach events and received messages to an [AblyCallback].
 */
class Connection private constructor() {

    private val channelList: MutableList<Channel> = ArrayList()
    private var channelListener: Channel.MessageListener? = null
    private val clients: MutableList<AblyRealtime> = ArrayList()

    companion object {
        /**
         * Single shared instance; the private constructor prevents others.
         */
        val instance = Connection()
    }

    /**
     * Each call builds its own AblyRealtime client, kept until unSubscribe closes it. It subscribes
     * to channel "solo-<conceptId>" and adds it to channelList.
     */
    fun init(callback: AblyCallback, conceptId: String) {

        try {

            val clientOptions = ClientOptions("YOUR_ABLY_API_KEY")
            val ablyRealtime = AblyRealtime(clientOptions)

            // retrieve a channel instance to connect to
            val channel = ablyRealtime.channels.get("solo-$conceptId")

            // now that we have a channel, we can connect to it
            channel.on(ChannelState.attached, ChannelStateListener { callback.onAttach(it) })

            // channel listener
            channelListener = Channel.MessageListener { callback.onMessageReceived(it) }

            // subscribe to the message
            channel.subscribe(channelListener)
            channelList.add(channel)
            clients.add(ablyRealtime)

        } catch (e: Exception) {
            // Setup failures go to the callback instead of propagating. A channel that failed here
            // is never added to channelList.
            callback.onError(e)
        }
    }

    fun unSubscribe() {
        // The listener from the latest init is removed from every stored channel, and closing each
        // client that init opened ends its connection, so the listeners of earlier inits stop too.
        if (channelListener != null) {
            for (channel in channelList) {
                channel.unsubscribe(channelListener)
            }
        }
        clients.forEach { it.close() }
        clients.clear()
        channelList.clear()
    }
}
