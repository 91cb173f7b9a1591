/*
 * Cancels the wrapped future when run, passing true so that a task already running may be
 * interrupted.
 */
package com;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCancelRunnable implements Runnable {
    public final ListenableFuture future;

    public FutureCancelRunnable(ListenableFuture listenableFuture) {
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        this.future.cancel(true);
    }
}
