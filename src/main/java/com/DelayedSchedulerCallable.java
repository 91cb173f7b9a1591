/*
 * Creates a new TimedBoundedNodeBuffer on every call from the stored count, timeout, unit and
 * scheduler.
 */
package com;

import androidx.media3.common.Format;

import io.reactivex.Scheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DelayedSchedulerCallable implements ResultProvider {
    public final int count;
    /**
     * Typed as Object because the two constructors store different types here; call reads it as a
     * TimeUnit.
     */
    public final Object unit;
    public final Object scheduler;
    public final long timeout;

    public DelayedSchedulerCallable(int i, long j, TimeUnit timeUnit, Scheduler scheduler) {
        this.count = i;
        this.timeout = j;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    public DelayedSchedulerCallable(int i, Format format, List list, long j) {
        this.count = i;
        this.unit = format;
        this.scheduler = list;
        this.timeout = j;
    }

    @Override
    public final CallResult2 call() {
        TimeUnit timeUnit = (TimeUnit) this.unit;
        Scheduler scheduler = (Scheduler) this.scheduler;
        return new TimedBoundedNodeBuffer(this.count, this.timeout, timeUnit, scheduler);
    }
}
