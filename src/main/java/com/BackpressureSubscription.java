/*
 * Keeps the downstream's requested count in the inherited AtomicLong and tells a
 * SubscriptionDrainer after each request or cancellation. The drainer may still be null, and then
 * only the count changes.
 */
package com;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class BackpressureSubscription extends AtomicLong implements Subscription {
    public final Subscriber downstream;
    public long produced;
    public volatile SubscriptionDrainer upstream;

    public BackpressureSubscription(Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        SubscriptionDrainer subscriptionDrainer;
        // Long.MIN_VALUE marks this subscription as cancelled.
        if (get() == Long.MIN_VALUE || getAndSet(Long.MIN_VALUE) == Long.MIN_VALUE || (subscriptionDrainer = this.upstream) == null) {
            return;
        }
        subscriptionDrainer.remove(this);
        subscriptionDrainer.drain();
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // addCancel adds n, capping at Long.MAX_VALUE and leaving a cancelled count untouched;
            // e.g. 5 requested plus 3 gives 8.
            BackpressureHelper.addCancel(this, n);
            SubscriptionDrainer subscriptionDrainer = this.upstream;
            if (subscriptionDrainer != null) {
                subscriptionDrainer.drain();
            }
        }
    }
}
