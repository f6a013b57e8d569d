/*
 * Handler on the main looper that holds its IHandler only weakly and forwards each message to it,
 * dropping messages once the owner has been collected.
 */
package com.elnerel.rrnovel.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that passes messages to its owner without keeping the owner alive.
 */
public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> handlerRef;

    public WeakHandler(IHandler handler) {
        // Binding to the main looper means messages run on the main thread, whatever thread builds
        // the handler.
        super(Looper.getMainLooper());
        this.handlerRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = this.handlerRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
