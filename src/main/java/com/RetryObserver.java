/*
 * Subscribes to a source again after errors for as long as a retry predicate allows, and passes
 * items and completion straight downstream. Each error raises retryCount and asks the predicate
 * with that count and the error. A false answer forwards the error, and a throwing predicate
 * forwards both errors as a CompositeException. The inherited AtomicInteger value counts pending
 * re-subscriptions, so an error that arrives during subscribe does not start a nested loop.
 */
package com;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryObserver extends AtomicInteger implements Observer {
    public final Observer downstream;
    public final ObservableSource source;
    public final SequentialDisposable upstream;
    public final BiPredicate predicate;
    public int retryCount;

    public RetryObserver(final Observer downstream, final BiPredicate predicate, final SequentialDisposable upstream, final ObservableSource source) {
        this.downstream = downstream;
        this.upstream = upstream;
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        // Each new subscription replaces the previous one, so disposing upstream cancels whichever
        // attempt is live.
        this.upstream.replace(disposable);
    }

    @Override
    public final void onNext(final Object o) {
        this.downstream.onNext(o);
    }

    @Override
    public final void onError(final Throwable t) {
        boolean test;
        try {
            // The count goes up before the test, so the first error is tested with 1, the second
            // with 2.
            test = this.predicate.test(++this.retryCount, t);
        }
        catch (Throwable t2) {
            Exceptions.throwIfFatal(t2);
            this.downstream.onError(new CompositeException(t, t2));
            return;
        }
        if (!test) {
            this.downstream.onError(t);
            return;
        }
        this.resubscribe();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    public final void resubscribe() {
        // Only the caller that moves the counter up from 0 runs the loop; any other caller only
        // adds work for it.
        if (this.getAndIncrement() != 0) {
            return;
        }
        int n = 1;
        while (!this.upstream.isDisposed()) {
            this.source.subscribe(this);
            // Subtracts the work done so far. If an error came in during subscribe, the counter
            // went from 1 to 2, so 2 - 1 = 1 and the loop subscribes again.
            n = this.addAndGet(-n);
            if (n == 0) {
                return;
            }
        }
    }
}
