/*
 * On each timer tick, emits the most recently stored value and clears it. Downstream completes
 * once the in-flight counter reaches zero.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.observers.SerializedObserver;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SampleWithWipEmitter extends TimedSampleBase {
    /**
     * Starts at 1, so a tick raises it to 2 and emits, and emit brings it back to 1. A tick that
     * arrives during an emit raises it to 3 and does not emit again.
     */
    public final AtomicInteger wip = new AtomicInteger(1);

    public SampleWithWipEmitter(SerializedObserver serializedObserver, long value, TimeUnit timeUnit, Scheduler scheduler) {
        super(serializedObserver, value, timeUnit, scheduler);
    }

    @Override
    public final void emit() {
        Object andSet = getAndSet(null);
        Observer observer = this.downstream;
        if (andSet != null) {
            observer.onNext(andSet);
        }
        // Only an emit made while the count is 1 drops it to 0 and completes downstream.
        if (this.wip.decrementAndGet() == 0) {
            observer.onComplete();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        AtomicInteger atomicInteger = this.wip;
        if (atomicInteger.incrementAndGet() == 2) {
            emit();
        }
    }
}
