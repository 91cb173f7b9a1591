/*
 * Binder stub that receives engagement signals and reposts each one to the callback through the
 * supplied executor. Each method builds a task holding the callback, the signal value, the extras
 * Bundle and a fixed number. While it posts, the binder caller's identity is cleared and then
 * restored.
 */
package com;

import android.os.Binder;
import android.os.Bundle;
import android.support.customtabs.IEngagementSignalsCallback;

import androidx.browser.customtabs.EngagementSignalsCallback;

import java.util.concurrent.Executor;

public final class EngagementSignalsCallbackStub extends IEngagementSignalsCallback.Stub {

    public final Executor executor;
    public final EngagementSignalsCallback callback;
    /**
     * Holds the same executor as the executor field; tasks are posted through this one.
     */
    public final Executor callbackExecutor;

    public EngagementSignalsCallbackStub(Executor executor,
            EngagementSignalsCallback callback) {
        this.executor = executor;
        this.callback = callback;
        callbackExecutor = executor;
    }

    @Override
    public final void onVerticalScrollEvent(boolean b, Bundle args) {
        // Clearing the identity makes work run on this thread during execute act as this process,
        // not the remote caller.
        final long ident = Binder.clearCallingIdentity();
        try {

            // The callback runs later on the executor's thread, not on the binder thread that
            // delivered the signal.
            callbackExecutor.execute(new EngagementBooleanSignalTask(
                    callback,
                    b, args,
                    2
            ));
        } finally {
            // Restoring in finally keeps the binder thread's identity correct even if execute
            // throws.
            Binder.restoreCallingIdentity(ident);
        }

    }

    @Override
    public final void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle args) {
        final long ident = Binder.clearCallingIdentity();
        try {

            // The scroll percentage goes through unchanged, with no range check.
            callbackExecutor.execute(new EngagementIntSignalTask(
                    callback,
                    scrollPercentage, args,
                    1
            ));
        } finally {
            Binder.restoreCallingIdentity(ident);
        }
    }

    @Override
    public final void onSessionEnded(boolean didUserInteract, Bundle args) {
        final long ident = Binder.clearCallingIdentity();
        try {

            // The session-end signal is posted the same way as the others, with its own fixed
            // number.
            callbackExecutor.execute(new EngagementBooleanSignalTask(
                    callback,
                    didUserInteract, args,
                    3
            ));
        } finally {
            Binder.restoreCallingIdentity(ident);
        }
    }
}
