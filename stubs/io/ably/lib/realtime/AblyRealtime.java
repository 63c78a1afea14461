// Stand-in for the realtime messaging client (io.ably.lib, not served by any registry): an in-process service.
// Each client has its own channel objects, and a message published on a channel name (the backend stand-in
// publishes order changes) reaches the subscribers of that name in every client of the process.
package io.ably.lib.realtime;

import java.util.HashMap;
import java.util.Map;

import io.ably.lib.types.ClientOptions;

public class AblyRealtime {
    public final Channels channels = new Channels();

    public AblyRealtime(ClientOptions options) {
    }

    /** Closes the connection: this client's channels deliver no more messages. */
    public void close() {
        channels.close();
    }

    public static class Channels {
        private final Map<String, Channel> byName = new HashMap<>();

        public synchronized Channel get(String name) {
            Channel channel = byName.get(name);
            if (channel == null) {
                channel = new Channel(name);
                byName.put(name, channel);
            }
            return channel;
        }

        synchronized void close() {
            for (Channel channel : byName.values()) channel.detach();
        }
    }
}
