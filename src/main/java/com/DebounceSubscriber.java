/*
 * Debounces a Flowable. Each upstream item disposes the previously scheduled DebounceEmitter and
 * schedules a new one on the worker after the timeout, tagged with the running index. On
 * completion the pending emitter is disposed, its emit() is called directly, and the downstream
 * completes. On error the pending emitter is dropped. The AtomicLong this class extends holds the
 * downstream's outstanding request count, and cancel and both terminal signals dispose the worker.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subscribers.SerializedSubscriber;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscription;

public final class DebounceSubscriber extends AtomicLong implements FlowableSubscriber, Subscription {
    public final SerializedSubscriber downstream;
    /**
     * Incremented once per item; each emitter captures the value current when it was created.
     */
    public volatile long index;
    /**
     * Set by the first terminal signal; afterwards onNext and onComplete return at once and
     * onError routes to RxJavaPlugins.onError.
     */
    public boolean done;
    public DebounceEmitter pending;
    public final long timeout;
    public final TimeUnit unit;
    public Subscription upstream;
    public final Scheduler.Worker worker;

    public DebounceSubscriber(SerializedSubscriber serializedSubscriber, long j, TimeUnit timeUnit, Scheduler.Worker worker) {
        this.downstream = serializedSubscriber;
        this.timeout = j;
        this.unit = timeUnit;
        this.worker = worker;
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        this.upstream.cancel();
        this.worker.dispose();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        DebounceEmitter emitter = this.pending;
        if (emitter != null) {
            // Disposing cancels the scheduled timer, and emit() then delivers the pending item
            // directly, before the downstream completes.
            DisposableHelper.dispose(emitter);
        }
        if (emitter != null) {
            emitter.emit();
        }
        this.downstream.onComplete();
        this.worker.dispose();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        DebounceEmitter emitter = this.pending;
        if (emitter != null) {
            DisposableHelper.dispose(emitter);
        }
        this.downstream.onError(th);
        this.worker.dispose();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        long j = this.index + 1;
        this.index = j;
        DebounceEmitter emitter = this.pending;
        if (emitter != null) {
            DisposableHelper.dispose(emitter);
        }
        DebounceEmitter nextEmitter = new DebounceEmitter(obj, j, this);
        this.pending = nextEmitter;
        // replace stores the worker's scheduled disposable in the new emitter, so a later dispose
        // of pending cancels that schedule.
        DisposableHelper.replace(nextEmitter, this.worker.schedule(nextEmitter, this.timeout, this.unit));
    }

    @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream is asked for everything; demand toward downstream is tracked separately in
            // this object's own counter.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            // validate rejects non-positive amounts; BackpressureHelper.add caps the counter at
            // Long.MAX_VALUE instead of overflowing.
            BackpressureHelper.add(this, j);
        }
    }
}
