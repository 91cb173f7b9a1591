/*
 * Coordinates a fixed set of inner subscribers, each with its own queue, and drains them into one
 * downstream Subscriber. The inherited AtomicInteger counts pending drain requests, so only one
 * thread runs drainLoop at a time. Each round polls every inner queue once, in index order,
 * emitting until the demand in requested is used up. Completion needs active at zero with all
 * queues empty. Errors end the stream at once in mode 0, or only after all sources finish in other
 * modes. cancel stops the loop and drops queued items.
 */
package com;

import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ZipCoordinator extends AtomicInteger implements Subscription {
    /**
     * volatile so a drain loop on another thread sees cancel at its next check.
     */
    public volatile boolean cancelled;
    // mode 0 reports errors immediately, other modes delay them until all inner sources finish
    public final int delayErrors;
    /**
     * Mode 0 keeps only the first error, set by compareAndSet; other modes merge every error
     * through addThrowable.
     */
    public final AtomicThrowable errors = new AtomicThrowable();
    public final Subscriber downstream;
    /**
     * Count of sources not yet finished, starting at count; zero together with empty queues means
     * completion.
     */
    public final AtomicInteger active = new AtomicInteger();
    /**
     * Downstream demand not yet served; Long.MAX_VALUE means unbounded and is never decremented.
     */
    public final AtomicLong requested = new AtomicLong();
    public final ZipInnerSubscriber[] subscribers;

    public ZipCoordinator(
                          Subscriber subscriber,
                          int count,
                          int prefetch,
                          int mode) {
        this.delayErrors = mode;
        this.downstream = subscriber;
        ZipInnerSubscriber[] innerSubscribers = new ZipInnerSubscriber[count];
        for (int index = 0; index < count; index++) {
            innerSubscribers[index] = new ZipInnerSubscriber(this, prefetch);
        }
        this.subscribers = innerSubscribers;
        this.active.lazySet(count);
    }

    public final void cancelAll() {
        for (ZipInnerSubscriber inner : this.subscribers) {
            inner.getClass();
            SubscriptionHelper.cancel(inner);
        }
    }

    public final void clearQueues() {
        ZipInnerSubscriber[] innerSubscribers = this.subscribers;
        int length = innerSubscribers.length;
        for (int index = 0; index < length; index++) {
            // Nulling each queue makes drainLoop skip it from then on, and lets the queued items
            // be garbage collected.
            innerSubscribers[index].queue = null;
        }
    }

    public final void drain() {
        // Both branches are identical: the thread that moves the counter up from 0 runs drainLoop,
        // and any other caller only increments it so the running loop makes another pass.
        switch (this.delayErrors) {
            case 0:
                if (getAndIncrement() == 0) {
                    drainLoop();
                    return;
                }
                return;
            default:
                if (getAndIncrement() == 0) {
                    drainLoop();
                    return;
                }
                return;
        }
    }

    @Override
    public final void cancel() {
        // Checks and sets cancelled before cancelling the inners. If no drain was running, the
        // queues are cleared here; otherwise the running loop clears them when it sees the flag.
        // The counter is never decremented afterward, so later drain calls never enter the loop.
        if (!this.cancelled) {
            this.cancelled = true;
            cancelAll();
            if (getAndIncrement() == 0) {
                clearQueues();
            }
        }
    }

    public final void drainLoop() {
        switch (this.delayErrors) {
            case 0: {
                ZipInnerSubscriber[] innerSubscribers = this.subscribers;
                int length = innerSubscribers.length;
                Subscriber subscriber = this.downstream;
                // missed counts the drain requests this pass accounts for, starting at 1 for the
                // request that let this thread in.
                int missed = 1;
                while (true) {
                    long requestedAmount = this.requested.get();
                    long emitted = 0L;
                    boolean empty;
                    emitLoop:
                    do {
                        // Stops the round as soon as demand is used up; with requestedAmount 0
                        // nothing is polled.
                        if (emitted == requestedAmount) {
                            break;
                        }
                        if (this.cancelled) {
                            clearQueues();
                            return;
                        }
                        // In mode 0 a stored error ends the stream before any further item is
                        // sent, and queued items are dropped.
                        Throwable error = this.errors.get();
                        if (error != null) {
                            clearQueues();
                            subscriber.onError(error);
                            return;
                        }
                        // active is read before the queues are polled, so completion is judged on
                        // queue contents seen after the sources had already finished.
                        boolean done = this.active.get() == 0;
                        empty = true;
                        // One poll per queue per round: with queues holding a,b and c and demand
                        // 10, the first round sends a and c, the second sends b, and the third
                        // finds all queues empty.
                        for (int index = 0; index < innerSubscribers.length; index++) {
                            ZipInnerSubscriber inner = innerSubscribers[index];
                            SimplePlainQueue queue = inner.queue;
                            if (queue != null) {
                                Object value = queue.poll();
                                if (value != null) {
                                    subscriber.onNext(value);
                                    // Each emitted item asks its inner source for one replacement.
                                    inner.requestOne();
                                    emitted++;
                                    // Leaving mid-round keeps the remaining queues' items, and the
                                    // next round starts again at index 0.
                                    if (emitted == requestedAmount) {
                                        break emitLoop;
                                    }
                                    empty = false;
                                }
                            }
                        }
                        // Completion needs both conditions: every source done and a whole round
                        // that polled nothing.
                        if (done && empty) {
                            subscriber.onComplete();
                            return;
                        }
                    } while (!empty);
                    // When demand was met exactly, terminal states are still checked, so an error
                    // or completion is not held back until the next request.
                    if (emitted == requestedAmount) {
                        if (this.cancelled) {
                            clearQueues();
                            return;
                        }
                        Throwable error = this.errors.get();
                        if (error != null) {
                            clearQueues();
                            subscriber.onError(error);
                            return;
                        }
                        boolean done = this.active.get() == 0;
                        boolean allEmpty = true;
                        for (int index = 0; index < length; index++) {
                            SimpleQueue queue = innerSubscribers[index].queue;
                            if (queue != null && !queue.isEmpty()) {
                                allEmpty = false;
                                break;
                            }
                        }
                        if (done && allEmpty) {
                            subscriber.onComplete();
                            return;
                        }
                    }
                    // Unbounded demand stays at Long.MAX_VALUE; otherwise the items sent this pass
                    // are subtracted.
                    if (emitted != 0L && requestedAmount != Long.MAX_VALUE) {
                        this.requested.addAndGet(-emitted);
                    }
                    // If no new drain request came in, subtracting missed brings the counter to 0
                    // and the loop exits; otherwise it repeats. For example, a counter of 3 with
                    // missed at 1 means two requests arrived, so missed becomes 3 and another pass
                    // runs.
                    int current = get();
                    if (current == missed) {
                        current = addAndGet(-missed);
                        if (current == 0) {
                            return;
                        }
                    }
                    missed = current;
                }
            }
            // Same loop without per-round error checks. Collected errors surface only once every
            // source is done and every queue is drained, so items queued before an error are still
            // delivered.
            default: {
                ZipInnerSubscriber[] innerSubscribers = this.subscribers;
                int length = innerSubscribers.length;
                Subscriber subscriber = this.downstream;
                int missed = 1;
                while (true) {
                    long requestedAmount = this.requested.get();
                    long emitted = 0L;
                    boolean empty;
                    delayedEmitLoop:
                    do {
                        if (emitted == requestedAmount) {
                            break;
                        }
                        if (this.cancelled) {
                            clearQueues();
                            return;
                        }
                        boolean done = this.active.get() == 0;
                        empty = true;
                        for (int index = 0; index < length; index++) {
                            ZipInnerSubscriber inner = innerSubscribers[index];
                            SimplePlainQueue queue = inner.queue;
                            if (queue != null) {
                                Object value = queue.poll();
                                if (value != null) {
                                    subscriber.onNext(value);
                                    inner.requestOne();
                                    emitted++;
                                    if (emitted == requestedAmount) {
                                        break delayedEmitLoop;
                                    }
                                    empty = false;
                                }
                            }
                        }
                        if (done && empty) {
                            // terminate returns the combined error and marks the holder
                            // terminated, so onError receives every collected failure at once.
                            if (this.errors.get() != null) {
                                subscriber.onError(this.errors.terminate());
                                return;
                            }
                            subscriber.onComplete();
                            return;
                        }
                    } while (!empty);
                    if (emitted == requestedAmount) {
                        if (this.cancelled) {
                            clearQueues();
                            return;
                        }
                        boolean done = this.active.get() == 0;
                        boolean allEmpty = true;
                        for (int index = 0; index < length; index++) {
                            SimpleQueue queue = innerSubscribers[index].queue;
                            if (queue != null && !queue.isEmpty()) {
                                allEmpty = false;
                                break;
                            }
                        }
                        if (done && allEmpty) {
                            if (this.errors.get() != null) {
                                subscriber.onError(this.errors.terminate());
                                return;
                            }
                            subscriber.onComplete();
                            return;
                        }
                    }
                    if (emitted != 0L && requestedAmount != Long.MAX_VALUE) {
                        this.requested.addAndGet(-emitted);
                    }
                    int current = get();
                    if (current == missed) {
                        current = addAndGet(-missed);
                        if (current == 0) {
                            return;
                        }
                    }
                    missed = current;
                }
            }
        }
    }

    public final void innerError(Throwable error) {
        switch (this.delayErrors) {
            case 0:
                AtomicReference errorRef = this.errors;
                // In mode 0 the first error wins the compareAndSet, cancels every inner source,
                // and drains so the loop delivers it.
                if (errorRef.compareAndSet((Object) null, error)) {
                    cancelAll();
                    drain();
                    return;
                } else if (error != errorRef.get()) {
                    RxJavaPlugins.onError(error);
                    return;
                } else {
                    return;
                }
            default:
                // Records the error and counts this source as finished, then drains so the error
                // can surface once the other sources are done.
                this.errors.addThrowable(error);
                this.active.decrementAndGet();
                drain();
                return;
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // add caps the sum at Long.MAX_VALUE; drain then sends queued items against the new
            // demand.
            BackpressureHelper.add(this.requested, n);
            drain();
        }
    }
}
