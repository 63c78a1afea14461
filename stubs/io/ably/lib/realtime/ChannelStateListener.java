// Stand-in for the realtime messaging client's ChannelStateListener (io.ably.lib, not served by any registry):
// told when a channel reaches the state it was registered for.
package io.ably.lib.realtime;

public interface ChannelStateListener {
    void onChannelStateChanged(ChannelStateChange stateChange);

    class ChannelStateChange {
        public final ChannelState current;

        public ChannelStateChange(ChannelState current) {
            this.current = current;
        }
    }
}
