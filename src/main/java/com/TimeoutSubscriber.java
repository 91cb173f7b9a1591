/*
 * Relays items from upstream, and if no further item arrives within timeout after the last one,
 * cancels upstream and hands the downstream over to a fallback Publisher. index counts delivered
 * items and is set to Long.MAX_VALUE by whichever of onComplete, onError or onTimeout wins first,
 * so only one of them acts. The SubscriptionArbiter base carries the unmet request amount over to
 * the fallback.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TimeoutSubscriber extends SubscriptionArbiter implements FlowableSubscriber, TimeoutSupport {
    public final Subscriber downstream;
    public long emitted;
    public Publisher fallback;
    public final AtomicLong index;
    public final AtomicReference subscription;
    public final SequentialDisposable task;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler.Worker worker;

    public TimeoutSubscriber(Subscriber subscriber, long j, TimeUnit timeUnit, Scheduler.Worker worker, Publisher publisher) {
        // Passing true makes the arbiter cancel a subscription that gets replaced.
        super(true);
        this.downstream = subscriber;
        this.timeout = j;
        this.unit = timeUnit;
        this.worker = worker;
        this.fallback = publisher;
        this.task = new SequentialDisposable();
        this.subscription = new AtomicReference();
        this.index = new AtomicLong();
    }

    @Override
    public final void cancel() {
        super.cancel();
        this.worker.dispose();
    }

    @Override
    public final void onComplete() {
        // getAndSet lets only the first terminal signal or timeout through; for example, an
        // onComplete that arrives after a timeout is dropped.
        if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.task.dispose();
            this.downstream.onComplete();
            this.worker.dispose();
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.task.dispose();
            this.downstream.onError(th);
            this.worker.dispose();
            return;
        }
        // An error that arrives after termination goes to the global RxJava handler instead of
        // downstream.
        RxJavaPlugins.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        AtomicLong atomicLong = this.index;
        long j = atomicLong.get();
        if (j != Long.MAX_VALUE) {
            long j2 = j + 1;
            // The CAS fails if a timeout or a terminal event has already claimed index, and the
            // item is then dropped. For example, index goes from 4 to 5 and the new timer is
            // tagged 5, so a timer still tagged 4 can no longer win.
            if (atomicLong.compareAndSet(j, j2)) {
                SequentialDisposable sequentialDisposable = this.task;
                // Cancels the timer armed for the previous item before this item is delivered.
                sequentialDisposable.get().dispose();
                this.emitted++;
                this.downstream.onNext(obj);
                TimeoutTask timeoutTask = new TimeoutTask(j2, this);
                long j3 = this.timeout;
                TimeUnit timeUnit = this.unit;
                sequentialDisposable.replace(this.worker.schedule(timeoutTask, j3, timeUnit));
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.setOnce(this.subscription, subscription)) {
            setSubscription(subscription);
        }
    }

    @Override
    public final void onTimeout(long j) {
        if (this.index.compareAndSet(j, Long.MAX_VALUE)) {
            SubscriptionHelper.cancel(this.subscription);
            long j2 = this.emitted;
            // produced deducts the items already delivered from the arbiter's outstanding request.
            // For example, with 10 requested and 3 emitted, the fallback is asked for 7.
            if (j2 != 0) {
                produced(j2);
            }
            Publisher publisher = this.fallback;
            // Cleared before subscribing, so the fallback is used at most once.
            this.fallback = null;
            publisher.subscribe(new FallbackSubscriber(this.downstream, this));
            this.worker.dispose();
        }
    }
}
