/*
 * Relays completion or error from an upstream Completable to a downstream observer at most once.
 * The AtomicBoolean disposed is the single gate shared by dispose, onComplete and onError. The
 * AtomicReference base holds the upstream Disposable given in onSubscribe. timeoutTask is a second
 * Disposable that is disposed on whichever path closes the gate first.
 */
package com;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public final CompletableObserver downstream;
    public final DisposeListener timeoutTask;
    public final AtomicBoolean disposed;

    public DisposableCompletableObserver(CompletableObserver completableObserver) {
        this.downstream = completableObserver;
        this.timeoutTask = new DisposeListener(this, 1);
        this.disposed = new AtomicBoolean();
    }

    @Override
    public final void dispose() {
        // Only the first of dispose, onComplete or onError wins this compare. After dispose, a
        // later completion is dropped and a later error goes to RxJavaPlugins.
        if (this.disposed.compareAndSet(false, true)) {
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(this.timeoutTask);
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed.get();
    }

    @Override
    public final void onComplete() {
        // Completion disposes timeoutTask but leaves the upstream reference alone before
        // signalling downstream.
        if (this.disposed.compareAndSet(false, true)) {
            DisposableHelper.dispose(this.timeoutTask);
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (this.disposed.compareAndSet(false, true)) {
            DisposableHelper.dispose(this.timeoutTask);
            this.downstream.onError(e);
        } else {
            // An error that arrives after the gate has closed is routed to the global RxJava error
            // handler rather than to downstream.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first upstream Disposable. If dispose already ran, the stored
        // reference is the disposed marker and the incoming one is disposed at once.
        DisposableHelper.setOnce(this, disposable);
    }
}
