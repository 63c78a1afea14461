// Stand-in for the realtime messaging client's Channel (io.ably.lib, not served by any registry).
// Subscribing attaches the channel and tells its listeners for the attached state; publish hands a Message to
// every subscriber of the channel's name in the process. Listeners are called on the main thread.
package io.ably.lib.realtime;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.ably.lib.types.Message;

public class Channel {
    private static final Map<String, List<MessageListener>> SUBSCRIBERS = new HashMap<>();

    private final String name;
    private ChannelState state = ChannelState.initialized;
    private final List<ChannelStateListener> attachListeners = new CopyOnWriteArrayList<>();
    // This channel object's own subscribers, dropped when its client closes.
    private final List<MessageListener> own = new CopyOnWriteArrayList<>();

    Channel(String name) {
        this.name = name;
    }

    public interface MessageListener {
        void onMessage(Message message);
    }

    public void on(ChannelState state, ChannelStateListener listener) {
        // The channel only ever moves to attached, so listeners for other states are never called.
        if (state == ChannelState.attached) attachListeners.add(listener);
    }

    public void subscribe(MessageListener listener) {
        subscribers(name).add(listener);
        own.add(listener);
        attach();
    }

    public void unsubscribe(MessageListener listener) {
        subscribers(name).remove(listener);
        own.remove(listener);
    }

    void detach() {
        subscribers(name).removeAll(own);
        own.clear();
    }

    public void publish(String name, Object data) {
        Message message = new Message(name, data);
        List<MessageListener> listeners = subscribers(this.name);
        for (MessageListener listener : listeners) {
            onMain(() -> {
                // A listener removed before delivery gets nothing.
                if (listeners.contains(listener)) listener.onMessage(message);
            });
        }
    }

    private synchronized void attach() {
        if (state == ChannelState.attached) return;
        state = ChannelState.attached;
        ChannelStateListener.ChannelStateChange change = new ChannelStateListener.ChannelStateChange(state);
        for (ChannelStateListener listener : attachListeners) {
            onMain(() -> listener.onChannelStateChanged(change));
        }
    }

    private static List<MessageListener> subscribers(String name) {
        synchronized (SUBSCRIBERS) {
            List<MessageListener> list = SUBSCRIBERS.get(name);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                SUBSCRIBERS.put(name, list);
            }
            return list;
        }
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
