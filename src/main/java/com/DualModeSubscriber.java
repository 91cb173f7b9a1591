/*
 * Acts as the secondary subscriber for two operators, chosen by mode. Mode 0 drives a
 * BackpressureLatestSubscriber, and any other value drives a LazyValueSubscriber. In both modes
 * the subscription is kept in the owner's otherSubscription and requests are unbounded. An error
 * cancels the owner's main upstream before reaching its downstream, and completion has an effect
 * only in mode 0.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class DualModeSubscriber implements FlowableSubscriber<Object> {

    public final int mode;
    /**
     * Typed as AtomicReference but cast by mode, so the owner must match mode or the first signal
     * throws ClassCastException.
     */
    public final AtomicReference owner;

    private final void doNothing() {
    }

    public DualModeSubscriber(AtomicReference atomicReference, int i) {
        this.mode = i;
        this.owner = atomicReference;
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                BackpressureLatestSubscriber backpressureLatestSubscriber = (BackpressureLatestSubscriber) this.owner;
                backpressureLatestSubscriber.upstream.cancel();
                backpressureLatestSubscriber.completeDownstream();
                return;
            default:
                return;
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable throwable) {
        switch (this.mode) {
            case 0:
                BackpressureLatestSubscriber backpressureLatestSubscriber = (BackpressureLatestSubscriber) this.owner;
                backpressureLatestSubscriber.upstream.cancel();
                backpressureLatestSubscriber.downstream.onError(throwable);
                return;
            default:
                LazyValueSubscriber lazyValueSubscriber = (LazyValueSubscriber) this.owner;
                SubscriptionHelper.cancel(lazyValueSubscriber.upstream);
                lazyValueSubscriber.downstream.onError(throwable);
                return;
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        switch (this.mode) {
            case 0:
                ((BackpressureLatestSubscriber) this.owner).onNextOther();
                return;
            default:
                ((LazyValueSubscriber) this.owner).lazySet(obj);
                return;
        }
    }

    @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        switch (this.mode) {
            case 0:
                SubscriptionHelper.setOnce(((BackpressureLatestSubscriber) this.owner).otherSubscription, subscription, Long.MAX_VALUE);
                return;
            default:
                // setOnce cancels the incoming subscription and returns false if one is already
                // stored, so only the first gets the unbounded request.
                if (SubscriptionHelper.setOnce(((LazyValueSubscriber) this.owner).otherSubscription, subscription)) {
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
        }
    }
}
