package com;

/** The worker states of {@link QueuedExecutor} (written from the flat package's merged runnable, which reads them). */
public enum ExecutorWorkerState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
