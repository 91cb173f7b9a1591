/*
 * Wraps a Retrofit Call in a CompletableFuture, so that cancelling the future with interruption
 * also cancels the call.
 */
package com;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class CallFuture extends CompletableFuture {
    public final Call call;

    public CallFuture(Call call) {
        this.call = call;
    }

    @Override // java.util.concurrent.CompletableFuture, java.util.concurrent.CompletionStage, java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Without interruption only the future is cancelled and the Call is left untouched.
        if (mayInterruptIfRunning) {
            this.call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
