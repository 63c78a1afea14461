package com.midenix.driver_android.drivernew.javadoc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Calls the listener back every INTERVAL ms on the main thread from tick(delay) on, until stopped.
 */
public class TimerHandler extends Handler {
    private static final long INTERVAL = 3000;

    public interface TimerHandlerListener {
        int getNextItem();

        void callBack();
    }

    public TimerHandlerListener listener;

    public boolean isStopped = true;

    public TimerHandler() {
        super(Looper.getMainLooper());
    }

    public void tick(long delay) {
        sendEmptyMessageDelayed(0, delay);
    }

    @Override
    public void handleMessage(Message msg) {
        if (!isStopped && listener != null) {
            listener.callBack();
            tick(INTERVAL);
        }
    }
}
