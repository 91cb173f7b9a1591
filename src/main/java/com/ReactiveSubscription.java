/*
 * Tracks one subscriber's outstanding demand in the inherited AtomicLong, with Long.MIN_VALUE as
 * the cancelled mark. Each request or cancellation calls back into the parent's drain.
 */
package com;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ReactiveSubscription extends AtomicLong implements Subscription {
    public long requested;
    public final DrainParent parent;
    public final Subscriber subscriber;

    public ReactiveSubscription(Subscriber subscriber, DrainParent parent) {
        this.subscriber = subscriber;
        this.parent = parent;
    }

    @Override
    public final void cancel() {
        // Long.MIN_VALUE marks the subscription as cancelled
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            DrainParent parent = this.parent;
            parent.remove(this);
            parent.drain();
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // addCancel adds n, capped at Long.MAX_VALUE, and leaves a cancelled value unchanged.
            BackpressureHelper.addCancel(this, n);
            this.parent.drain();
        }
    }
}
