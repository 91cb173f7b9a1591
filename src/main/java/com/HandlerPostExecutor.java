package com;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An executor that posts each task to a handler (kind 1, written from its caller: the spatializer
 * tracker of SdkService registers its listener with it).
 */
public final class HandlerPostExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public HandlerPostExecutor(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
