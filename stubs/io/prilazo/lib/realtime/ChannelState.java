// Stand-in for the realtime messaging client's ChannelState (io.prilazo.lib, not served by any registry).
package io.prilazo.lib.realtime;

public enum ChannelState {
    initialized,
    attached
}
