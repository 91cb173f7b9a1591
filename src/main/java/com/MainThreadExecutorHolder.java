/*
 * Keeps one shared HandlerExecutor that posts work to the main thread's Looper.
 */
package com;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadExecutorHolder {
    public static final HandlerExecutor mainHandlerExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()), false);
}
