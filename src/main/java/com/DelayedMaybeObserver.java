/*
 * Delays whichever terminal signal a Maybe emits by a fixed time on a scheduler, then delivers it
 * downstream from run. The inherited reference first holds the upstream Disposable and then the
 * scheduled task, so dispose cancels whichever is current.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedMaybeObserver<T>
extends AtomicReference<Disposable>
implements MaybeObserver<T>,
Disposable,
Runnable {
    public final MaybeObserver<? super T> downstream;
    public Throwable error;
    public final long delay;
    public final TimeUnit unit;
    public T value;
    public final Scheduler scheduler;

    public DelayedMaybeObserver(MaybeObserver<? super T> maybeObserver, long l, TimeUnit timeUnit, Scheduler scheduler) {
        this.downstream = maybeObserver;
        this.delay = l;
        this.unit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose((AtomicReference)this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(this.get());
    }

    @Override
    public void onComplete() {
        // replace swaps in the timer without disposing the finished upstream. If this is already
        // disposed, the new task is disposed and nothing arrives.
        DisposableHelper.replace((AtomicReference)this, this.scheduler.scheduleDirect((Runnable)this, this.delay, this.unit));
    }

    @Override
    public void onError(Throwable throwable) {
        // Stored before scheduling so run sees it. Completion, errors and values all wait the same
        // delay.
        this.error = throwable;
        DisposableHelper.replace((AtomicReference)this, this.scheduler.scheduleDirect((Runnable)this, this.delay, this.unit));
    }

    @Override
    public void onSubscribe(Disposable object) {
        // setOnce rejects a second upstream, so downstream gets onSubscribe only once.
        if (DisposableHelper.setOnce((AtomicReference)this, object)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T t) {
        this.value = t;
        DisposableHelper.replace((AtomicReference)this, this.scheduler.scheduleDirect((Runnable)this, this.delay, this.unit));
    }

    @Override
    public void run() {
        // An error wins, then a non-null value, else completion. For example, onSuccess(7) with a
        // delay of 2 seconds yields onSuccess(7) two seconds later.
        Throwable throwable = this.error;
        if (throwable != null) {
            this.downstream.onError(throwable);
            return;
        }
        T value = this.value;
        if (value != null) {
            this.downstream.onSuccess(value);
            return;
        }
        this.downstream.onComplete();
    }
}
