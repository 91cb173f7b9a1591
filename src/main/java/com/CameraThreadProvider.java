/*
 * Supplies the camera thread for the pipeline: kind 0 yields a Handler and any other kind yields
 * an Executor. Each path prefers the default from the module's ThreadConfig. Only when no default
 * is configured does it create its own thread, and it then registers a THREAD shutdown action with
 * the lifetime so that thread is stopped along with it. A configured handler or executor gets no
 * shutdown action, so its owner stays responsible for it.
 */
package com;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.camera2.pipe.CameraPipe;
import androidx.camera.camera2.pipe.config.ThreadConfigModule;
import androidx.camera.camera2.pipe.core.AndroidThreads;
import androidx.camera.camera2.pipe.internal.CameraPipeLifetime;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class CameraThreadProvider implements Function0 {
    public final int kind;
    public final ThreadConfigModule module;
    public final CameraPipeLifetime lifetime;

    public CameraThreadProvider(ThreadConfigModule module, CameraPipeLifetime lifetime, int kind) {
        this.kind = kind;
        this.module = module;
        this.lifetime = lifetime;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ThreadConfigModule module = this.module;
                CameraPipe.ThreadConfig threadConfig = module.a;
                Handler handler;
                // Every invoke without a configured handler starts another thread, and each such
                // thread gets its own shutdown action.
                if (threadConfig.getDefaultCameraHandler() == null) {
                    // module.d is passed as the HandlerThread priority, and the thread must be
                    // started before getLooper() can supply a looper for the Handler.
                    HandlerThread thread = new HandlerThread("CXCP-Camera-H", module.d);
                    thread.start();
                    lifetime.addShutdownAction(CameraPipeLifetime.ShutdownType.THREAD, new HandlerThreadQuitter(thread, 1));
                    handler = new Handler(thread.getLooper());
                } else {
                    handler = threadConfig.getDefaultCameraHandler();
                }
                return handler;
            }
            default: {
                ThreadConfigModule module = this.module;
                CameraPipe.ThreadConfig threadConfig = module.a;
                Executor executor;
                if (threadConfig.getDefaultCameraExecutor() == null) {
                    AndroidThreads threads = AndroidThreads.INSTANCE;
                    // The pool has a size of 1, and its thread is named with the prefix and given
                    // the Android priority module.d.
                    executor = threads.asFixedSizeThreadPool(threads.withAndroidPriority(threads.withPrefix(threads.getFactory(),
                            "CXCP-Camera-E"), module.d), 1);
                    lifetime.addShutdownAction(CameraPipeLifetime.ShutdownType.THREAD, new TaskDispatcher(executor, 13));
                } else {
                    executor = threadConfig.getDefaultCameraExecutor();
                }
                return executor;
            }
        }
    }
}
