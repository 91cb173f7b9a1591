/*
 * A TimedSampler variant whose completion step only completes the downstream and emits no further
 * item first.
 */
package com;

import io.reactivex.Scheduler;
import io.reactivex.subscribers.SerializedSubscriber;

import java.util.concurrent.TimeUnit;

public final class TimedSamplerNoLast extends TimedSampler {

    public TimedSamplerNoLast(SerializedSubscriber serializedSubscriber, long j, TimeUnit timeUnit, Scheduler scheduler) {
        super(serializedSubscriber, j, timeUnit, scheduler);
    }

    @Override // com.TimedSampler
    public final void completion() {
        this.downstream.onComplete();
    }
}
