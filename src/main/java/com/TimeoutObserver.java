/*
 * Relays events from an RxJava source to a downstream observer and fails the downstream with
 * TimeoutException when no further item arrives within the timeout after the latest one. The
 * AtomicLong value serves as an item index: each onNext increments it and schedules a TimeoutTask
 * for the new index on the worker. Long.MAX_VALUE marks the terminal state, so whichever of
 * timeout, completion or error sets it first is the only one that reaches downstream.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObserver extends AtomicLong implements Disposable, Observer, TimeoutListener {
    public final Observer downstream;
    public final long timeoutDuration;
    public final TimeUnit timeoutUnit;
    public final Scheduler.Worker worker;
    /**
     * Holds the pending timeout; each new item disposes the previous one and installs a
     * replacement.
     */
    public final SequentialDisposable sequentialDisposable;
    /**
     * Holds the upstream disposable set in onSubscribe; dispose and the timeout path cancel the
     * source through it.
     */
    public final AtomicReference timeoutTask;

    public TimeoutObserver(Observer observer, long timeout, TimeUnit timeUnit, Scheduler.Worker worker) {
        this.downstream = observer;
        this.timeoutDuration = timeout;
        this.timeoutUnit = timeUnit;
        this.worker = worker;
        this.sequentialDisposable = new SequentialDisposable();
        this.timeoutTask = new AtomicReference<>();
    }

    @Override // com.TimeoutListener
    public void onTimeout(long index) {
        // Only a timeout for the current index wins; for example, a task for index 3 that fires
        // after an item moved the index to 4 fails compareAndSet(3, ...) and does nothing.
        if (compareAndSet(index, Long.MAX_VALUE)) {
            // Upstream is cancelled before the error is signalled, so no late item follows the
            // timeout error.
            DisposableHelper.dispose(this.timeoutTask);
            this.downstream.onError(new TimeoutException(ExceptionHelper.timeoutMessage(this.timeoutDuration, this.timeoutUnit)));
            this.worker.dispose();
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        DisposableHelper.dispose(this.timeoutTask);
        this.worker.dispose();
    }

    @Override // io.reactivex.disposables.Disposable
    public boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) this.timeoutTask.get());
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
        // getAndSet lets the terminal transition happen only once; a completion after a timeout or
        // error is ignored.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.sequentialDisposable.dispose();
            this.downstream.onComplete();
            this.worker.dispose();
        }
    }

    @Override // io.reactivex.Observer
    public void onError(Throwable error) {
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            this.sequentialDisposable.dispose();
            this.downstream.onError(error);
            this.worker.dispose();
        } else {
            // An error arriving after termination cannot go downstream, so it goes to the global
            // RxJava error handler instead.
            RxJavaPlugins.onError(error);
        }
    }

    @Override // io.reactivex.Observer
    public void onNext(Object obj) {
        long index = get();
        // Items arriving after termination are dropped.
        if (index == Long.MAX_VALUE) {
            return;
        }
        long nextIndex = 1 + index;
        // A failed compareAndSet means a timeout or terminal event got there first, so the item is
        // dropped.
        if (compareAndSet(index, nextIndex)) {
            SequentialDisposable sequentialDisposable = this.sequentialDisposable;
            ((Disposable) sequentialDisposable.get()).dispose();
            this.downstream.onNext(obj);
            // The new timeout is scheduled only after downstream.onNext returns and carries
            // nextIndex, so the clock runs from delivery of this item.
            sequentialDisposable.replace(this.worker.schedule(new TimeoutTask(nextIndex, this), this.timeoutDuration, this.timeoutUnit));
        }
    }

    @Override // io.reactivex.Observer
    public void onSubscribe(Disposable disposable) {
        // setOnce accepts a single upstream disposable; a second one is disposed and reported
        // through RxJava plugins.
        DisposableHelper.setOnce(this.timeoutTask, disposable);
    }
}
