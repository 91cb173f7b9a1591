/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. The queues a job runs on: the primary thread, a worker pool, I/O, or the UI thread.
 */
package com.kochava.core.task.internal;

public enum TaskQueue {
    Primary,
    Worker,
    IO,
    UI
}
