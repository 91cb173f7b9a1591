/*
 * Defers building a size- and time-bounded replay of a Flowable or Observable until call, using
 * the stored buffer count, time span, unit and scheduler.
 */
package com;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ReplayCallable implements Callable {
    public final int bufferCount;
    public final Scheduler scheduler;
    public final int kind;
    public final Object source;
    public final long timeSpan;
    public final TimeUnit timeUnit;

    public ReplayCallable(Object source, int bufferCount, long timeSpan, TimeUnit timeUnit, Scheduler scheduler, int kind) {
        this.kind = kind;
        this.source = source;
        this.bufferCount = bufferCount;
        this.timeSpan = timeSpan;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 treats source as a Flowable and every other kind as an Observable, so a
        // mismatched source fails with ClassCastException on call.
        switch (this.kind) {
            case 0:
                Flowable flowable = (Flowable) this.source;
                return flowable.replay(this.bufferCount, this.timeSpan, this.timeUnit, this.scheduler);
            default:
                Observable observable = (Observable) this.source;
                return observable.replay(this.bufferCount, this.timeSpan, this.timeUnit, this.scheduler);
        }
    }
}
