/*
 * Buffers upstream items in a bounded deque that keeps only the newest bufferSize items, then
 * replays them to the downstream after upstream completes, within the demand the downstream has
 * requested. Upstream is asked for everything at once, and onNext evicts the oldest item when the
 * deque is full. Both onComplete and request end in drain. The wip counter lets one thread at a
 * time run the drain loop; calls that arrive during a drain make it loop again.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class BufferedSubscriber extends ArrayDeque implements FlowableSubscriber, Subscription {
    public final AtomicLong requested = new AtomicLong();
    public final int bufferSize;
    public volatile boolean cancelled;
    public volatile boolean done;
    public final Subscriber downstream;
    public final AtomicInteger wip = new AtomicInteger();
    public Subscription upstream;

    public BufferedSubscriber(Subscriber downstream, int bufferSize) {
        this.downstream = downstream;
        this.bufferSize = bufferSize;
    }

    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(this.requested, n);
            drain();
        }
    }

    public final void cancel() {
        this.cancelled = true;
        this.upstream.cancel();
    }

    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            s.request(Long.MAX_VALUE);
        }
    }

    public final void onNext(Object t) {
        // When full, the oldest item is removed first: with bufferSize 3 and items a, b, c, d,
        // only b, c, d remain.
        if (this.bufferSize == size()) {
            poll();
        }
        offer(t);
    }

    public final void onError(Throwable t) {
        this.downstream.onError(t);
    }

    public final void onComplete() {
        this.done = true;
        drain();
    }

    public final void drain() {
        // Only the caller that moves wip from 0 runs the loop; other callers just raise the count
        // so the running thread takes another pass.
        if (this.wip.getAndIncrement() == 0) {
            Subscriber a = this.downstream;
            long r = this.requested.get();
            do {
                long e = 0L;
                if (this.cancelled) {
                    return;
                }
                if (this.done) {
                    while (true) {
                        // Emission stops once the count sent in this pass reaches the demand read
                        // before the loop.
                        if (e == r) {
                            break;
                        } else if (this.cancelled) {
                            return;
                        } else {
                            Object v = poll();
                            // An empty deque after done means every buffered item has been
                            // replayed, so completion follows at once.
                            if (v == null) {
                                a.onComplete();
                                return;
                            }
                            a.onNext(v);
                            e++;
                        }
                    }
                    // Demand is reduced by what was sent unless it is unbounded; the new value
                    // limits the next pass.
                    if (e != 0 && r != Long.MAX_VALUE) {
                        r = this.requested.addAndGet(-e);
                    }
                }
            } while (this.wip.decrementAndGet() != 0);
        }
    }
}
