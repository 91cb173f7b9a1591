/*
 * Holds only the latest item from the subscribed source and passes it on as a single value when
 * the source completes, or passes on completion alone if no item came. It requests unbounded
 * demand at subscription, and cancelling it also cancels the source.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DeferredSubscriber extends DeferredScalarSubscription implements FlowableSubscriber {
    public Subscription upstream;

    public DeferredSubscriber(Subscriber subscriber) {
        super(subscriber);
    }

    @Override
    public final void cancel() {
        super.cancel();
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        Object obj = this.b;
        if (obj != null) {
            complete(obj);
        } else {
            this.a.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.b = null;
        this.a.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // Each item overwrites the one before, so items 1, 2, 3 and then completion emit only 3.
        this.b = obj;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.a.onSubscribe(this);
            subscription.request(Long.MAX_VALUE);
        }
    }
}
