// Stand-in for the realtime messaging client's Message (io.ably.lib, not served by any registry):
// one message published on a channel, with its name and payload.
package io.ably.lib.types;

public class Message {
    public String name;
    public Object data;

    public Message(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
