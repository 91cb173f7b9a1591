/*
 * Adapts an existing ListenableFuture into a CallbackToFutureAdapter resolver, in one of two ways
 * chosen by type. Type 0 adds a CompleterRunnable as a listener on the direct executor. Any other
 * type hands the future and the completer to Futures.a. The returned string serves only as the
 * debug tag of the future the adapter creates.
 */
package com;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureResolver implements CallbackToFutureAdapter.Resolver {
    public final int type;
    public final ListenableFuture future;

    public FutureResolver(int i, ListenableFuture listenableFuture) {
        this.type = i;
        this.future = listenableFuture;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.type;
        CompleterRunnable completerRunnable;
        Executor executor;
        ListenableFuture listenableFuture;
        switch (i) {
            case 0:
                completerRunnable = new CompleterRunnable(completer, 1);
                // The direct executor runs the listener on whichever thread completes the future,
                // with no thread hop.
                executor = CameraXExecutors.directExecutor();
                listenableFuture = this.future;
                listenableFuture.addListener(completerRunnable, executor);

                // Only a label: the completer is settled later by the listener, not by this return
                // value.
                return "transformVoidFuture [" + listenableFuture + "]";
            default:
                executor = CameraXExecutors.directExecutor();
                listenableFuture = this.future;
                Futures.a(false, listenableFuture, Futures.a, completer, executor);

                return "nonCancellationPropagating[" + listenableFuture + "]";
        }
    }
}
