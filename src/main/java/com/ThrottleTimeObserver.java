/*
 * Passes each upstream item on only once it has been queued longer than timeout, and when the
 * source ends it drops the items still younger than that, so the final timeout's worth of items is
 * never emitted. onNext stamps each value with the scheduler's clock. A single drain loop,
 * serialized through this AtomicInteger, releases aged items and terminal signals, and it runs
 * only on onNext, onError or onComplete.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThrottleTimeObserver extends AtomicInteger implements Observer, Disposable {
    public final Observer downstream;
    /**
     * error is written before the volatile done flag, so a drain that sees done also sees the
     * error.
     */
    public Throwable error;
    public final boolean delayError;
    public final Scheduler scheduler;
    public Disposable upstream;
    public final long timeout;
    public volatile boolean disposed;
    public volatile boolean done;
    public final SpscLinkedArrayQueue queue;
    public final TimeUnit timeUnit;

    public ThrottleTimeObserver(Observer downstream, long timeout, TimeUnit timeUnit, Scheduler scheduler, int bufferSize, boolean delayError) {
        this.downstream = downstream;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.queue = new SpscLinkedArrayQueue(bufferSize);
        this.delayError = delayError;
    }

    @Override
    public final void onNext(Object value) {
        Long time = this.scheduler.now(this.timeUnit);
        // Timestamp and value go in as one pair, so the queue alternates a Long and an item.
        this.queue.offer(time, value);
        drain();
    }

    @Override
    public final void onError(Throwable error) {
        this.error = error;
        this.done = true;
        drain();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.upstream.dispose();
            // If no drain is running, the increment claims the loop and the queue is cleared here;
            // otherwise the running drain sees disposed and clears it on exit.
            if (getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 enters the loop; the others just add
        // missed work, which the loop subtracts before leaving.
        if (getAndIncrement() == 0) {
            Observer observer = this.downstream;
            SpscLinkedArrayQueue spscLinkedArrayQueue = this.queue;
            int missed = 1;
            boolean delayError = this.delayError;
            TimeUnit timeUnit = this.timeUnit;
            Scheduler scheduler = this.scheduler;
            long timeout = this.timeout;
            while (!this.disposed) {
                Throwable error;
                boolean done = this.done;
                Long head = (Long) spscLinkedArrayQueue.peek();
                // Nothing to emit: the queue is empty or its head is still inside the time window
                boolean isBefore = head == null;
                long now = scheduler.now(timeUnit);
                // Example with timeout 100: A is queued at 0 and B at 150. B's arrival drains at
                // 150; A's stamp 0 is not above 50, so A is emitted, while B's 150 is, so B waits.
                // A completion at 200 finds 150 above 100 and completes without B.
                if (!isBefore && head > now - timeout) {
                    isBefore = true;
                }
                // A terminal signal waits until every aged item is out and then drops the rest,
                // except that without delayError an error clears the queue at once.
                if (done) {
                    if (delayError) {
                        if (isBefore) {
                            error = this.error;
                            if (error != null) {
                                observer.onError(error);
                            } else {
                                observer.onComplete();
                            }
                            return;
                        }
                    } else {
                        error = this.error;
                        if (error != null) {
                            spscLinkedArrayQueue.clear();
                            observer.onError(error);
                            return;
                        } else if (isBefore) {
                            observer.onComplete();
                            return;
                        }
                    }
                }
                if (isBefore) {
                    // No work is left for now: subtract what was handled and leave if nothing
                    // arrived meanwhile, otherwise loop again.
                    int addAndGet = addAndGet(-missed);
                    if (addAndGet == 0) {
                        return;
                    }
                    missed = addAndGet;
                } else {
                    // The queue holds a timestamp followed by its value
                    spscLinkedArrayQueue.poll();
                    observer.onNext(spscLinkedArrayQueue.poll());
                }
            }
            // Reached only after dispose, leaving queued pairs unemitted.
            spscLinkedArrayQueue.clear();
        }
    }
}
