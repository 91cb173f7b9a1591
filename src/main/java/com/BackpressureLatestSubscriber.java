/*
 * Samples an upstream Flowable. Each onNext overwrites a single held value, and emitLatest hands
 * the newest one downstream if there is demand; without demand it cancels and fails with
 * MissingBackpressureException. Upstream is requested without bound, while downstream demand is
 * tracked separately in requested. Once upstream arrives, a second publisher is subscribed through
 * a DualModeSubscriber, and subclasses supply completeDownstream and onNextOther. Terminal signals
 * from upstream cancel that second subscription first.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.subscribers.SerializedSubscriber;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * The inherited AtomicReference value is the latest item not yet emitted, or null when none is
 * pending.
 */
public abstract class BackpressureLatestSubscriber extends AtomicReference implements FlowableSubscriber, Subscription {
    public final SerializedSubscriber downstream;
    public final Publisher other;
    public Subscription upstream;
    public final AtomicLong requested = new AtomicLong();
    public final AtomicReference otherSubscription = new AtomicReference();

    public BackpressureLatestSubscriber(SerializedSubscriber subscriber, Publisher publisher) {
        this.downstream = subscriber;
        this.other = publisher;
    }

    public abstract void completeDownstream();

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this.otherSubscription);
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        SubscriptionHelper.cancel(this.otherSubscription);
        completeDownstream();
    }

    public final void emitLatest() {
        // getAndSet(null) takes the value and clears it in one step, so a value goes out at most
        // once even if emitLatest runs again before the next onNext.
        Object latest = getAndSet(null);
        if (latest != null) {
            AtomicLong atomicLong = this.requested;
            if (atomicLong.get() != 0) {
                this.downstream.onNext(latest);
                BackpressureHelper.produced(atomicLong, 1);
                return;
            }
            // With no outstanding request the value is dropped, and both the second source and
            // upstream are cancelled before the error is sent.
            cancel();
            this.downstream.onError(new MissingBackpressureException("Couldn't emit value due to lack of requests!"));
        }
    }

    @Override
    public final void onError(Throwable error) {
        SubscriptionHelper.cancel(this.otherSubscription);
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        // lazySet replaces any unsent value, so only the newest survives: onNext(a), then
        // onNext(b), then emitLatest sends only b.
        lazySet(value);
    }

    public abstract void onNextOther();

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            if (this.otherSubscription.get() == null) {
                DualModeSubscriber dualModeSubscriber = new DualModeSubscriber(this, 0);
                this.other.subscribe(dualModeSubscriber);
                // Requesting Long.MAX_VALUE is workable because values are never queued here, only
                // overwritten.
                this.upstream.request(Long.MAX_VALUE);
            }
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this.requested, n);
        }
    }
}
