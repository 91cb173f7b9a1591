/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.task.manager.internal;

import com.kochava.core.task.internal.TaskQueue;

public interface TaskManagerApi {
    void runOnUiThread(Runnable runnable);

    void runOnQueue(TaskQueue queue, Runnable runnable, long delayMillis);

    void addUncaughtExceptionHandler(UncaughtExceptionHandler handler);

    void reset();
}
