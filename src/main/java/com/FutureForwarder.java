/*
 * Runs as a task that links future to sourceFuture through AbstractResolvableFuture's static
 * helpers.
 */
package com;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureForwarder implements Runnable {
    public final ResolvableFuture future;
    public final ListenableFuture sourceFuture;

    public FutureForwarder(ResolvableFuture resolvableFuture, ListenableFuture listenableFuture) {
        this.future = resolvableFuture;
        this.sourceFuture = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.future.a;
        // If field a no longer refers to this forwarder, run returns without touching either
        // future.
        if (obj == this) {
            // AbstractResolvableFuture.c runs only when AbstractResolvableFuture.f.e returns true
            // for the future, this forwarder and the value computed from sourceFuture.
            if (AbstractResolvableFuture.f.e(this.future, this, AbstractResolvableFuture.f(this.sourceFuture))) {
                AbstractResolvableFuture.c(this.future);
            }
        }
    }
}
