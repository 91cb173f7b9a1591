/*
 * Runs tasks on an Android Handler's thread: the no-argument form posts every task to the main
 * looper, while the Handler form runs the task inline when already on that handler's looper and
 * otherwise posts it, throwing if the post is refused.
 */
package com;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 posts even when the caller is already on the main thread, so the task runs later,
        // after the current message finishes.
        switch (this.mode) {
            case 0:
                this.handler.post(runnable);
                return;
            default:
                // Comparing loopers lets a caller already on the handler's thread run the task
                // synchronously, with no hop through the queue.
                if (Looper.myLooper() == this.handler.getLooper()) {
                    runnable.run();
                    return;
                } else if (!this.handler.post(Preconditions.checkNotNull(runnable))) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
        }
    }

    public MainThreadExecutor() {
        this.mode = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor(Handler handler) {
        this.mode = 1;
        this.handler = Preconditions.checkNotNull(handler);
    }
}
