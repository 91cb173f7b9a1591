/*
 * Bridges a Maybe source to an Observer: it subscribes upstream as a MaybeObserver and gives
 * itself downstream as the Observer's Disposable.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

public final class DeferredMaybeObserver extends DeferredScalarDisposable
        implements MaybeObserver {
    public Disposable upstream;

    public DeferredMaybeObserver(Observer observer) {
        super(observer);
    }

    @Override
    public final void dispose() {
        super.dispose();
        // onSubscribe must have stored upstream first, because the field is used here without a
        // null check.
        upstream.dispose();
    }

    @Override

    public final void onSubscribe(Disposable disposable) {
        // validate accepts only the first non-null Disposable; a second subscription is disposed
        // and reported rather than replacing upstream.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            a.onSubscribe(this);
        }
    }
}
