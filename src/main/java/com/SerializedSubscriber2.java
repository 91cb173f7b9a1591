/*
 * Passes items on to a downstream subscriber and also serves as that subscriber's Subscription.
 * Demand requested before the upstream subscription arrives is held and replayed once onSubscribe
 * sets it. HalfSerializer, using this AtomicInteger and the shared errors holder, keeps onNext,
 * onError and onComplete from overlapping. The companion SwitchingSubscriber is cancelled on
 * completion, on error and on cancel.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber2 extends AtomicInteger implements FlowableSubscriber, Subscription {

    public final Subscriber downstream;

    /**
     * Holds the terminal error so that HalfSerializer delivers at most one terminal signal
     * downstream.
     */
    public final AtomicThrowable errors;

    /**
     * Adds up demand made before upstream exists; for example, request(5) and then request(3)
     * before onSubscribe reach the upstream as a request of 8.
     */
    public final AtomicLong requested;
    public final AtomicReference upstream;
    public final SwitchingSubscriber other;

    public SerializedSubscriber2(Subscriber subscriber) {
        this.downstream = subscriber;
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference();
        this.other = new SwitchingSubscriber(this, 2);
        this.errors = new AtomicThrowable();
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        SubscriptionHelper.cancel(this.upstream);
        SubscriptionHelper.cancel(this.other);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        SubscriptionHelper.cancel(this.other);
        HalfSerializer.onComplete(this.downstream, this, this.errors);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        SubscriptionHelper.cancel(this.other);
        HalfSerializer.onError(this.downstream, th, this, this.errors);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        HalfSerializer.onNext(this.downstream, obj, this, this.errors);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        // Sets upstream at most once and forwards any demand held in requested.
        SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long j) {
        SubscriptionHelper.deferredRequest(this.upstream, this.requested, j);
    }
}
