/*
 * Stand-in for the measurement SDK's task manager (missing from the tree's measurement layer; not
 * served): one shared instance that runs the SDK's work on a primary thread, a thread pool or the
 * UI thread, and hands what a task throws to the registered handlers.
 */
package com.kochava.measurement.base.task.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.task.manager.internal.TaskManagerApi;
import com.kochava.core.task.manager.internal.ThreadHandlerApi;
import com.kochava.core.task.manager.internal.UncaughtExceptionHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskManager implements TaskManagerApi, ThreadHandlerApi {
    private static final TaskManager instance = new TaskManager();

    private final List<UncaughtExceptionHandler> handlers = new CopyOnWriteArrayList<>();
    private Handler primaryHandler;
    private Handler uiHandler;
    private ExecutorService threadPool;

    public static TaskManagerApi getInstance() { return instance; }

    public synchronized Handler getPrimaryHandler() {
        if (primaryHandler == null) {
            HandlerThread thread = new HandlerThread("measurement-primary");
            thread.start();
            primaryHandler = new Handler(thread.getLooper());
        }
        return primaryHandler;
    }

    public synchronized Handler getUiHandler() {
        if (uiHandler == null) uiHandler = new Handler(Looper.getMainLooper());
        return uiHandler;
    }

    public synchronized ExecutorService getThreadPool() {
        if (threadPool == null) threadPool = Executors.newCachedThreadPool();
        return threadPool;
    }

    private Runnable guarded(Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                for (UncaughtExceptionHandler handler : handlers) handler.onUncaughtException(Thread.currentThread(), t);
            }
        };
    }

    public void runOnUiThread(Runnable runnable) { getUiHandler().post(guarded(runnable)); }

    public void runOnQueue(TaskQueue queue, Runnable runnable, long delayMillis) {
        Runnable task = guarded(runnable);
        switch (queue) {
            case UI:
                getUiHandler().postDelayed(task, delayMillis);
                break;
            case Primary:
                getPrimaryHandler().postDelayed(task, delayMillis);
                break;
            default:
                getPrimaryHandler().postDelayed(() -> getThreadPool().execute(task), delayMillis);
        }
    }

    public void addUncaughtExceptionHandler(UncaughtExceptionHandler handler) {
        if (!handlers.contains(handler)) handlers.add(handler);
    }

    public void reset() { handlers.clear(); }
}
