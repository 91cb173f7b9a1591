package com;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another on the delegate executor: one worker ({@code MultiTaskRunnable} kind 9)
 * drains the queue at a time (written from that runnable, which reads the queue and the worker state).
 */
public final class QueuedExecutor implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor delegate;
    public ExecutorWorkerState workerState = ExecutorWorkerState.IDLE;
    public long workerRunCount;
    private final MultiTaskRunnable worker = new MultiTaskRunnable(this, 9);

    public QueuedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (queue) {
            queue.add(command);
            if (workerState == ExecutorWorkerState.RUNNING || workerState == ExecutorWorkerState.QUEUED) {
                return;
            }
            workerState = ExecutorWorkerState.QUEUED;
        }
        try {
            delegate.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                queue.removeLastOccurrence(command);
                workerState = ExecutorWorkerState.IDLE;
            }
            throw e;
        }
    }
}
