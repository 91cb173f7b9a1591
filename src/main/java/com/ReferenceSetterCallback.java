/*
 * Publishes a value into a shared AtomicReference, either from a future completer or from a Sentry
 * scope, with kind choosing the behaviour. attachCompleter stores the completer and returns a
 * label for the future. run stores either the scope's replay id or its clone.
 */
package com;

import android.util.Range;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceSetterCallback implements CallbackToFutureAdapter.Resolver, ScopeCallback {
    public final int kind;
    public final AtomicReference reference;

    public ReferenceSetterCallback(AtomicReference atomicReference, int i) {
        this.kind = i;
        this.reference = atomicReference;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Every kind stores the completer. Kinds 0 and 1 share one label, and any kind other than
        // 0 to 3 takes the default label.
        switch (this.kind) {
            case 0:
                this.reference.set(completer);
                return "Data closed";
            case 1:
                this.reference.set(completer);
                return "Data closed";
            case 2:
                Range range = EncoderImpl.G;
                this.reference.set(completer);
                return "acquireInputBuffer";
            case 3:
                Range range2 = EncoderImpl.G;
                this.reference.set(completer);
                return "mReleasedFuture";
            default:
                this.reference.set(completer);
                return "Terminate InputBuffer";
        }
    }

    @Override
    public void run(IScope iScope) {
        // Only kind 5 stores the replay id. Every other kind stores the result of iScope.clone()
        // instead.
        switch (this.kind) {
            case 5:
                this.reference.set(iScope.getReplayId());
                return;
            default:
                this.reference.set(iScope.clone());
                return;
        }
    }
}
