/*
 * Delivers only the item at a zero-based position in an observable to a Maybe observer. Upstream
 * is disposed as soon as that item arrives. If the source completes first, the Maybe completes
 * empty. The done flag stops any signals after termination.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ElementAtMaybeObserver implements Observer, Disposable {
    public final MaybeObserver downstream;
    public final long index;
    public boolean done;
    public long count;
    public Disposable upstream;

    public ElementAtMaybeObserver(MaybeObserver downstream, long index) {
        this.downstream = downstream;
        this.index = index;
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        if (this.done) {
            // An error that arrives after termination can no longer reach downstream, so it goes
            // to the global RxJava error handler.
            RxJavaPlugins.onError(e);
            return;
        }
        this.done = true;
        this.downstream.onError(e);
    }

    @Override
    public final void onNext(Object t) {
        if (this.done) {
            return;
        }
        long cnt = this.count;
        // count starts at 0 and advances once for each skipped item. With index 2, the third item
        // is the match.
        if (cnt != this.index) {
            this.count = cnt + 1;
            return;
        }
        this.done = true;
        // Upstream is disposed before success is signalled, so no further items are pushed once
        // the result is known.
        this.upstream.dispose();
        this.downstream.onSuccess(t);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second subscription and keeps the first upstream in place.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
}
