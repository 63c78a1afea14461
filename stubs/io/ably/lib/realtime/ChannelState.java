// Stand-in for the realtime messaging client's ChannelState (io.ably.lib, not served by any registry).
package io.ably.lib.realtime;

public enum ChannelState {
    initialized,
    attached
}
