/*
 * Chains a Completable ahead of a Publisher. It first observes the Completable, and only when that
 * completes does it subscribe itself to the stored Publisher and relay the Publisher's items
 * downstream. Downstream receives this object as its Subscription as soon as the Completable calls
 * onSubscribe. Requests made before the Publisher's Subscription exists are therefore held in
 * requested and replayed once it arrives. Errors from either source go straight downstream.
 */
package com;

import io.reactivex.CompletableObserver;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableCompletableSubscriber extends AtomicReference implements FlowableSubscriber, CompletableObserver, Subscription {
    /**
     * Completable's disposable: set once after validate accepts it, and disposed on cancel.
     */
    public Disposable upstream;
    public final Subscriber downstream;
    public final AtomicLong requested;
    /**
     * Cleared before subscribing, so the next onComplete, which comes from the Publisher,
     * completes downstream instead of subscribing a second time.
     */
    public Publisher source;

    @Override // io.reactivex.CompletableObserver
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // io.reactivex.FlowableSubscriber
    public final void onSubscribe(Subscription s) {
        // Stores the Publisher's Subscription in this AtomicReference and forwards any demand
        // already accumulated in requested.
        SubscriptionHelper.deferredSetOnce(this, this.requested, s);
    }

    public FlowableCompletableSubscriber(Publisher publisher, Subscriber subscriber) {
        this.downstream = subscriber;
        this.source = publisher;
        this.requested = new AtomicLong();
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        this.upstream.dispose();
        SubscriptionHelper.cancel(this);
    }

    @Override // io.reactivex.CompletableObserver
    public final void onComplete() {
        Publisher publisher = this.source;
        if (publisher == null) {
            this.downstream.onComplete();
        } else {
            this.source = null;
            publisher.subscribe(this);
        }
    }

    @Override // io.reactivex.CompletableObserver
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        // Before the Publisher's Subscription is set, the amount is added to requested; afterwards
        // it is passed straight through.
        SubscriptionHelper.deferredRequest(this, this.requested, n);
    }
}
