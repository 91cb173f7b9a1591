/*
 * Copies the result of a ListenableFuture into the SettableFuture that is waiting on it.
 */
package com;

import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompleter implements Runnable {

    public final SettableFuture settableFuture;

    public final ListenableFuture listenableFuture;

    public FutureCompleter(SettableFuture settableFuture, ListenableFuture listenableFuture) {
        this.settableFuture = settableFuture;
        this.listenableFuture = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SettableFuture settableFuture = this.settableFuture;
        // Continues only while this runnable is still the settable future's pending value; if the
        // future was cancelled or set by other means, nothing happens.
        if (settableFuture.value != this) {
            return;
        }
        Object futureValue = AbstractFuture.getFutureValue(this.listenableFuture);
        // The compare-and-set swaps this runnable for the result in one atomic step, so only one
        // completer can succeed and completion runs once.
        if (AbstractFuture.ATOMIC_HELPER.casValue(settableFuture, this, futureValue)) {
            AbstractFuture.complete(settableFuture);
        }
    }
}
