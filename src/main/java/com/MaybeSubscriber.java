/*
 * Passes one RxJava Maybe's signals from an upstream source to a downstream observer, with the
 * variant fixed at construction choosing how those signals change on the way. onSubscribe must run
 * first: it stores the upstream handle and passes this object downstream as its Disposable, so
 * later dispose and isDisposed calls act on that handle. Variant 0 drops its downstream reference
 * on the first terminal signal or on dispose, variant 2 turns success into completion, and any
 * other value above 2 or below 0 reports completion as true and success as false.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeSubscriber implements MaybeObserver, Disposable {

    /**
     * Must be set before onSubscribe, which calls it unconditionally; variant 0 nulls it so at
     * most one terminal signal reaches it.
     */
    public MaybeObserver downstream;

    /**
     * Null until onSubscribe; variants 0 and 2 replace it with DISPOSED on terminal signals so
     * that isDisposed then reports true.
     */
    public Disposable upstream;

    // Selects which observer behaviour this instance implements
    public final int variant;

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.downstream = null;
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
            case 1:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
            case 2:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
            // The default variant disposes upstream without replacing it, so isDisposed reflects
            // the upstream's own state.
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // io.reactivex.MaybeObserver
    public final void onComplete() {
        switch (this.variant) {
            case 0: {
                this.upstream = DisposableHelper.DISPOSED;
                MaybeObserver observer = this.downstream;
                // This null check turns a second terminal call, or one after dispose, into a
                // no-op.
                if (observer != null) {
                    this.downstream = null;
                    observer.onComplete();
                }
                return;
            }
            case 1:
                this.downstream.onComplete();
                return;
            case 2:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                return;
            default:
                this.downstream.onSuccess(Boolean.TRUE);
                return;
        }
    }

    @Override // io.reactivex.MaybeObserver
    public final void onError(Throwable th) {
        switch (this.variant) {
            case 0: {
                this.upstream = DisposableHelper.DISPOSED;
                MaybeObserver observer = this.downstream;
                if (observer != null) {
                    this.downstream = null;
                    observer.onError(th);
                }
                return;
            }
            case 1:
                this.downstream.onError(th);
                return;
            case 2:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(th);
                return;
            default:
                this.downstream.onError(th);
                return;
        }
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        // validate accepts only when no upstream is stored yet; a second subscription is disposed
        // and reported instead of stored.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSuccess(Object value) {
        switch (this.variant) {
            case 0: {
                this.upstream = DisposableHelper.DISPOSED;
                MaybeObserver observer = this.downstream;
                if (observer != null) {
                    this.downstream = null;
                    observer.onSuccess(value);
                }
                return;
            }
            case 1:
                this.downstream.onSuccess(value);
                return;
            case 2:
                this.upstream = DisposableHelper.DISPOSED;
                // Variant 2 drops the value and signals completion.
                this.downstream.onComplete();
                return;
            default:
                // An empty Maybe maps to true and any value maps to false; onSuccess("x") emits
                // false.
                this.downstream.onSuccess(Boolean.FALSE);
                return;
        }
    }

    /**
     * Leaves downstream null, so it must be assigned before subscribing.
     */
    public MaybeSubscriber() {
        this.variant = 0;
    }

    public MaybeSubscriber(MaybeObserver maybeObserver, int variant) {
        this.variant = variant;
        this.downstream = maybeObserver;
    }
}
