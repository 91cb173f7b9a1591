/*
 * Runs at a scheduled time: unless the parent is disposed, it queues itself for the parent,
 * otherwise it sets the parent's missed flag; then, if enter() grants access, it runs the parent's
 * drain loop.
 */
package com;

public final class ScheduledDrainTask implements Runnable {
    public final long time;
    public final SampleTimedDrainer parent;

    public ScheduledDrainTask(long j, SampleTimedDrainer parent) {
        this.time = j;
        this.parent = parent;
    }

    public void run() {
        SampleTimedDrainer parent = this.parent;
        if (!parent.disposed) {
            parent.queue.offer(this);
        } else {
            parent.missed = true;
        }
        if (parent.enter()) {
            parent.drainLoop();
        }
    }
}
