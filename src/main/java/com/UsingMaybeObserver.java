/*
 * Relays one Maybe result to a downstream observer and runs a disposer on an attached resource at
 * most once. The resource lives in the AtomicReference itself, and getAndSet(this) swaps in the
 * observer as a marker. Whichever path gets there first, a terminal signal or dispose, receives
 * the resource; every later path sees the marker and skips. With eager set, the resource is
 * released before the downstream signal and disposer failures go downstream; otherwise it is
 * released after the signal and failures go to RxJavaPlugins.onError.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class UsingMaybeObserver extends AtomicReference implements MaybeObserver, Disposable {
    /**
     * Set to DISPOSED on every terminal signal and on dispose, so isDisposed reports true
     * afterwards.
     */
    public Disposable upstream;
    public final MaybeObserver downstream;
    public final Consumer disposer;
    public final boolean eager;


    public UsingMaybeObserver(MaybeObserver downstream, Object resource, Consumer disposer, boolean eager) {
        super(resource);
        this.downstream = downstream;
        this.disposer = disposer;
        this.eager = eager;
    }

    public final void disposeResource() {
        Object resource = getAndSet(this);
        if (resource != this) {
            try {
                this.disposer.accept(resource);
            } catch (Throwable e) {
                // With no downstream left to receive it, a disposer failure goes to RxJavaPlugins
                // once fatal errors have been rethrown.
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public final void dispose() {
        // Requires onSubscribe to have run first; before that upstream is null.
        this.upstream.dispose();
        this.upstream = DisposableHelper.DISPOSED;
        disposeResource();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        this.upstream = DisposableHelper.DISPOSED;
        MaybeObserver maybeObserver = this.downstream;
        boolean eager = this.eager;
        if (eager) {
            Object resource = getAndSet(this);
            // If dispose already took the resource, no downstream signal is sent at all.
            if (resource == this) {
                return;
            }
            try {
                this.disposer.accept(resource);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A release failure replaces the completion with onError, so onComplete is not
                // called.
                maybeObserver.onError(e);
                return;
            }
        }
        maybeObserver.onComplete();
        if (eager) {
            return;
        }
        disposeResource();
    }

    @Override
    public final void onError(Throwable e) {
        this.upstream = DisposableHelper.DISPOSED;
        boolean eager = this.eager;
        if (eager) {
            Object resource = getAndSet(this);
            if (resource == this) {
                return;
            }
            try {
                this.disposer.accept(resource);
            } catch (Throwable e2) {
                Exceptions.throwIfFatal(e2);
                // The original error and the disposer failure reach downstream together in one
                // CompositeException.
                e = new CompositeException(e, e2);
            }
        }
        this.downstream.onError(e);
        if (eager) {
            return;
        }
        disposeResource();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate accepts only the first Disposable: a second one is disposed and reported, and
        // downstream is never subscribed twice.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(Object value) {
        this.upstream = DisposableHelper.DISPOSED;
        MaybeObserver maybeObserver = this.downstream;
        boolean eager = this.eager;
        if (eager) {
            Object resource = getAndSet(this);
            if (resource == this) {
                return;
            }
            try {
                this.disposer.accept(resource);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                maybeObserver.onError(e);
                return;
            }
        }
        maybeObserver.onSuccess(value);
        if (eager) {
            return;
        }
        disposeResource();
    }
}
