/*
 * Receives Auth Tab events through the Binder stub and passes them on to an AuthTabCallback.
 * Events that return nothing are posted to the executor. onExtraCallbackWithResult instead calls
 * the callback directly on the binder thread, because it has to return its Bundle. Every entry
 * point returns early when no callback was supplied, and each clears the calling identity only
 * around the handoff.
 */
package com;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.IAuthTabCallback;

import androidx.browser.auth.AuthTabCallback;

import java.util.concurrent.Executor;

import tasks.dispatch.CallbackRunnable;

public final class AuthTabCallbackStub extends IAuthTabCallback.Stub {
    /**
     * Holds the executor exactly as it was passed, which may be null; the executor field holds the
     * main-thread fallback instead.
     */
    public final Executor providedExecutor;
    public final AuthTabCallback callback;
    public final Executor executor;

    public AuthTabCallbackStub(AuthTabCallback authTabCallback, Executor executor) {
        this.providedExecutor = executor;
        this.callback = authTabCallback;
        // Callbacks run on the main thread when no executor is given.
        if (executor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            executor = new HandlerExecutor(handler, 1);
        }
        this.executor = executor;
    }

    @Override
    public final void onExtraCallback(String str, Bundle bundle) {
        AuthTabCallback authTabCallback = this.callback;
        if (authTabCallback == null) {
            return;
        }
        // Clears the IPC caller's identity, so work started here runs under this process's own
        // identity. The finally block restores the caller's identity even if execute throws.
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.executor.execute(new CallbackRunnable(15, authTabCallback, str, bundle));
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    @Override
    public final Bundle onExtraCallbackWithResult(String str, Bundle bundle) {
        AuthTabCallback authTabCallback = this.callback;
        if (authTabCallback == null) {
            // With no callback there is nothing to ask, so an empty Bundle is returned rather than
            // null.
            return Bundle.EMPTY;
        }
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            return authTabCallback.onExtraCallbackWithResult(str, bundle);
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    @Override
    public final void onNavigationEvent(int i, Bundle bundle) {
        AuthTabCallback authTabCallback = this.callback;
        if (authTabCallback == null) {
            return;
        }
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            // DispatchTask2 kind 3 calls onNavigationEvent with this event code and bundle once
            // the executor runs it.
            this.executor.execute(new DispatchTask2(authTabCallback, i, bundle, 3));
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    @Override
    public final void onWarmupCompleted(Bundle bundle) {
        AuthTabCallback authTabCallback = this.callback;
        if (authTabCallback == null) {
            return;
        }
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            this.executor.execute(new DeinitListener(authTabCallback, bundle, 19));
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }
}
