/*
 * Runnable that passes a stored Bundle to one listener callback on the wrapped BrowserCallbacks,
 * picking the callback by an integer event code fixed at construction.
 */
package com;

import android.os.Bundle;

public final class CallbackDispatcher2 implements Runnable {
    public final BrowserCallbacks callbacks;
    public final Bundle extras;
    public final int eventType;

    public CallbackDispatcher2(BrowserCallbacks browserCallbacks, Bundle bundle, int eventType) {
        this.eventType = eventType;
        this.callbacks = browserCallbacks;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                callbacks.listener.onUnminimized(extras);
                break;
            case 1:
                callbacks.listener.onMessageChannelReady(extras);
                break;
            case 2:
                callbacks.listener.onWarmupCompleted(extras);
                break;
            // Any code other than 0, 1 or 2, including negative ones, is handled as minimized.
            default:
                callbacks.listener.onMinimized(extras);
                break;
        }
    }
}
