/*
 * Completion listener for an asynchronous PixelCopy request. It closes the trace section, hands
 * the copy result to a consumer on the given executor, and then runs a final callback. onDone sits
 * in a finally block, so it still runs if the executor rejects the task.
 */
package com;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import androidx.core.util.Consumer;
import androidx.tracing.Trace;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final Executor executor;
    public final Function0 onDone;
    public final Consumer resultConsumer;

    public PixelCopyCallback(Bitmap bitmap, Executor executor, Function0 result, Consumer consumer) {
        this.bitmap = bitmap;
        this.executor = executor;
        this.onDone = result;
        this.resultConsumer = consumer;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        Executor executor = this.executor;
        Function0 function0 = this.onDone;
        Consumer consumer = this.resultConsumer;
        // The bitmap's hashCode is the async trace cookie, so it must equal the cookie given when
        // the section was begun or the section stays open.
        Trace.endAsyncSection("PixelCopyApi24Impl.request", this.bitmap.hashCode());
        try {
            executor.execute(new DispatchRunnable4(consumer, copyResult, 11));
        } finally {
            function0.invoke();
        }
    }
}
