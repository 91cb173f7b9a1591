/*
 * Sits between an upstream publisher and a downstream subscriber, passing signals straight through
 * until cancelled, and hands cancellation work to a given scheduler. The inherited boolean is the
 * cancelled flag: once set, onNext and onComplete are dropped and onError goes to the global error
 * hook.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ScheduledCancelSubscriber extends AtomicBoolean implements FlowableSubscriber, Subscription {
    public final Subscriber downstream;
    public final Scheduler scheduler;
    public Subscription upstream;

    public ScheduledCancelSubscriber(Subscriber downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void cancel() {
        // compareAndSet lets only the first cancel schedule the task; later calls do nothing.
        if (compareAndSet(false, true)) {
            this.scheduler.scheduleDirect(new TaskDispatcher4(this, 16));
        }
    }

    @Override
    public void onComplete() {
        if (!get()) {
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get()) {
            // After cancel, errors go to RxJavaPlugins rather than to the downstream or being
            // dropped.
            RxJavaPlugins.onError(t);
        } else {
            this.downstream.onError(t);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!get()) {
            this.downstream.onNext(t);
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        // Requires onSubscribe to have stored upstream first; before that this call throws
        // NullPointerException.
        this.upstream.request(n);
    }
}
