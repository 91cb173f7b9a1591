/*
 * Forwards items from an upstream source to a downstream observer and also delivers a separately
 * supplied single value held in value and emitState. It completes only after that value has been
 * emitted and the source has finished. The AtomicInteger it extends is a work-in-progress counter:
 * whichever call raises it from zero runs drain, concurrent calls only raise it, and drain loops
 * until every missed increment is consumed. Items that arrive during another emission wait in a
 * lazily created single-producer queue. Errors collect in one AtomicThrowable and drain delivers
 * them once.
 */
package com;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DrainObserver extends AtomicInteger implements Observer, Disposable {
    public final Observer downstream;
    public final AtomicThrowable errors;
    /**
     * 1 builds an InnerDisposableHolder for the inner subscription and 0 builds a
     * DisposableHolder; the casts in dispose and onError rely on that pairing.
     */
    public final int mode;
    /**
     * Holds the upstream subscription, which onSubscribe sets once; isDisposed reads only this
     * reference.
     */
    public final AtomicReference upstreamDisposable;
    public final AtomicReference innerDisposable;
    /**
     * Created on the first item that cannot take the fast path. It is volatile because drain may
     * run on a different thread from the one that created it.
     */
    public volatile SpscLinkedArrayQueue queue;
    /**
     * drain clears this after emitting it or on termination, so the object is not retained.
     */
    public Object value;
    // 1 once the single value is ready, 2 after it has been emitted
    public volatile int emitState;
    /**
     * Set by onComplete. drain treats the source as finished only when this is true and the queue
     * is empty.
     */
    public volatile boolean sourceDone;
    /**
     * Set by dispose. drain checks it at the top of every pass and then drops buffered data
     * instead of emitting it.
     */
    public volatile boolean cancelled;

    public DrainObserver(Observer observer, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.downstream = observer;
                this.upstreamDisposable = new AtomicReference();
                this.innerDisposable = new InnerDisposableHolder(this, 3);
                this.errors = new AtomicThrowable();
                break;
            default:
                this.downstream = observer;
                this.upstreamDisposable = new AtomicReference();
                this.innerDisposable = new DisposableHolder(this, 5);
                this.errors = new AtomicThrowable();
                break;
        }
    }

    /**
     * Only the caller that raised the counter from zero may run this, so at most one thread emits
     * at a time. Each pass checks for an error first, then the pending single value, then one
     * queued item. Example: a concurrent onNext lifts the counter to 2. The first empty pass
     * subtracts 1, leaving 1, so the loop runs again. The next empty pass reaches 0 and returns.
     */
    public final void drain() {
        boolean empty;
        Object polled;
        switch (this.mode) {
            case 0: {
                Observer observer = this.downstream;
                int missed = 1;
                while (!this.cancelled) {
                    // An error takes precedence over any buffered items or the single value, which
                    // are dropped.
                    boolean failed = this.errors.get() != null;
                    if (failed) {
                        this.value = null;
                        this.queue = null;
                        observer.onError(this.errors.terminate());
                        return;
                    }
                    int state = this.emitState;
                    if (state == 1) {
                        Object item = this.value;
                        this.value = null;
                        // The single value is delivered at most once: the state becomes 2 and
                        // value is cleared before the item goes downstream.
                        this.emitState = 2;
                        observer.onNext(item);
                        state = 2;
                    }
                    // sourceDone is read before polling. If it is true, every item offered before
                    // completion is already visible to the poll, so no item is lost before
                    // onComplete.
                    boolean done = this.sourceDone;
                    SpscLinkedArrayQueue currentQueue = this.queue;
                    if (currentQueue != null) {
                        polled = currentQueue.poll();
                        empty = true;
                    } else {
                        empty = true;
                        polled = null;
                    }
                    if (polled != null) {
                        empty = false;
                    }
                    if (done && empty && state == 2) {
                        this.queue = null;
                        observer.onComplete();
                        return;
                    } else if (empty) {
                        missed = addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    } else {
                        // Only one item is taken per pass, so the error and cancellation checks
                        // run again between items.
                        observer.onNext(polled);
                    }
                }
                // Reached only after cancellation; buffered data is released instead of emitted.
                this.value = null;
                this.queue = null;
                return;
            }
            // Same steps as mode 0.
            default: {
                Observer observer = this.downstream;
                int missed = 1;
                while (!this.cancelled) {
                    boolean failed = this.errors.get() != null;
                    if (failed) {
                        this.value = null;
                        this.queue = null;
                        observer.onError(this.errors.terminate());
                        return;
                    }
                    int state = this.emitState;
                    if (state == 1) {
                        Object item = this.value;
                        this.value = null;
                        this.emitState = 2;
                        observer.onNext(item);
                        state = 2;
                    }
                    boolean done = this.sourceDone;
                    SpscLinkedArrayQueue currentQueue = this.queue;
                    if (currentQueue != null) {
                        polled = currentQueue.poll();
                        empty = true;
                    } else {
                        empty = true;
                        polled = null;
                    }
                    if (polled != null) {
                        empty = false;
                    }
                    if (done && empty && state == 2) {
                        this.queue = null;
                        observer.onComplete();
                        return;
                    } else if (empty) {
                        missed = addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    } else {
                        observer.onNext(polled);
                    }
                }
                this.value = null;
                this.queue = null;
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                this.cancelled = true;
                DisposableHelper.dispose(this.upstreamDisposable);
                DisposableHelper.dispose((DisposableHolder) this.innerDisposable);
                // If no drain was running, the counter is left non-zero, so later signals never
                // start one and the buffers are cleared here. If a drain was running, it sees
                // cancelled and clears them itself.
                if (getAndIncrement() == 0) {
                    this.queue = null;
                    this.value = null;
                    return;
                }
                return;
            default:
                this.cancelled = true;
                DisposableHelper.dispose(this.upstreamDisposable);
                DisposableHelper.dispose((InnerDisposableHolder) this.innerDisposable);
                if (getAndIncrement() == 0) {
                    this.queue = null;
                    this.value = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.mode) {
            case 0:
                // Reports only the upstream subscription's state; the inner holder is not
                // consulted.
                return DisposableHelper.isDisposed((Disposable) this.upstreamDisposable.get());
            default:
                return DisposableHelper.isDisposed((Disposable) this.upstreamDisposable.get());
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                // Only records completion; drain decides when onComplete can reach downstream,
                // which waits for the single value and an empty queue.
                this.sourceDone = true;
                if (getAndIncrement() == 0) {
                    drain();
                    return;
                }
                return;
            default:
                this.sourceDone = true;
                if (getAndIncrement() == 0) {
                    drain();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.mode) {
            case 0:
                // addThrowable fails once the error holder has been terminated, and that late
                // error goes to the global handler. Otherwise the inner subscription is disposed
                // and drain reports the error.
                if (this.errors.addThrowable(error)) {
                    DisposableHelper.dispose((DisposableHolder) this.innerDisposable);
                    if (getAndIncrement() == 0) {
                        drain();
                        return;
                    }
                    return;
                }
                RxJavaPlugins.onError(error);
                return;
            default:
                if (this.errors.addThrowable(error)) {
                    DisposableHelper.dispose((InnerDisposableHolder) this.innerDisposable);
                    if (getAndIncrement() == 0) {
                        drain();
                        return;
                    }
                    return;
                }
                RxJavaPlugins.onError(error);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.mode) {
            case 0: {
                // Fast path: with no drain running, the item goes straight downstream. If
                // decrementAndGet then returns non-zero, other signals arrived meanwhile and this
                // thread must drain them.
                if (compareAndSet(0, 1)) {
                    this.downstream.onNext(obj);
                    if (decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    SpscLinkedArrayQueue currentQueue = this.queue;
                    if (currentQueue == null) {
                        // Only the onNext caller offers to this queue, which matches its
                        // single-producer contract.
                        currentQueue = new SpscLinkedArrayQueue(Observable.bufferSize());
                        this.queue = currentQueue;
                    }
                    currentQueue.offer(obj);
                    // Only the call that raises the counter from zero drains; other calls leave
                    // the work to the running drain.
                    if (getAndIncrement() != 0) {
                        return;
                    }
                }
                drain();
                return;
            }
            default: {
                if (compareAndSet(0, 1)) {
                    this.downstream.onNext(obj);
                    if (decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    SpscLinkedArrayQueue currentQueue = this.queue;
                    if (currentQueue == null) {
                        currentQueue = new SpscLinkedArrayQueue(Observable.bufferSize());
                        this.queue = currentQueue;
                    }
                    currentQueue.offer(obj);
                    if (getAndIncrement() != 0) {
                        return;
                    }
                }
                drain();
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                // setOnce keeps the first upstream; a second one is disposed and reported.
                DisposableHelper.setOnce(this.upstreamDisposable, disposable);
                return;
            default:
                DisposableHelper.setOnce(this.upstreamDisposable, disposable);
                return;
        }
    }
}
