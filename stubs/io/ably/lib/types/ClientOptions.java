// Stand-in for the realtime messaging client's ClientOptions (io.ably.lib, not served by any registry):
// the options a client is built from. The in-process service needs no key, so it is only kept.
package io.ably.lib.types;

public class ClientOptions {
    public String key;

    public ClientOptions(String key) {
        this.key = key;
    }
}
