/*
 * Subscribes to one of several competing sources and lets only the winner signal downstream. Until
 * it has won, each signal asks the shared parent whether this index wins. On a win, done is set
 * and that signal and all later ones pass straight through, while a loser cancels its own
 * upstream. The inherited reference and the requested counter keep demand issued before
 * onSubscribe and forward it once the subscription arrives.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ChainedSubscriber<R> extends AtomicReference<Subscription> implements FlowableSubscriber<R>, Subscription {
    public final Subscriber<? super R> downstream;
    public boolean done;
    public final int index;
    public final RetryPolicy parent;
    public final AtomicLong requested = new AtomicLong();

    public ChainedSubscriber(RetryPolicy retryPolicy, int i, Subscriber<? super R> subscriber) {
        this.parent = retryPolicy;
        this.index = i;
        this.downstream = subscriber;
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        // Once this source has won, no further arbitration is needed; done is written only by this
        // subscriber's own signal methods.
        if (this.done) {
            this.downstream.onComplete();
        } else if (this.parent.win(this.index)) {
            this.done = true;
            this.downstream.onComplete();
        } else {
            ((Subscription) get()).cancel();
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        if (this.done) {
            this.downstream.onError(th);
        } else if (this.parent.win(this.index)) {
            this.done = true;
            this.downstream.onError(th);
        } else {
            ((Subscription) get()).cancel();
            // A losing source's error cannot reach downstream, so it goes to the global RxJava
            // error handler instead of being dropped.
            RxJavaPlugins.onError(th);
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(R r) {
        if (this.done) {
            this.downstream.onNext(r);
        } else if (this.parent.win(this.index)) {
            this.done = true;
            this.downstream.onNext(r);
        } else {
            ((Subscription) get()).cancel();
        }
    }

    @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        SubscriptionHelper.deferredSetOnce(this, this.requested, subscription);
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
        SubscriptionHelper.deferredRequest(this, this.requested, n);
    }
}
