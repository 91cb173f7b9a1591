/*
 * The coordinator's errors count only while this observer is still its current inner one; the
 * compare-and-set on parent.inner enforces that. The AtomicReference it extends holds the inner
 * source's Disposable, set once in onSubscribe. Both success and error end in parent.drain.
 */
package com;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer of one inner single source; stores its value and hands success and errors to the parent.
 */
public final class ZipSingleObserver extends AtomicReference implements SingleObserver {
    public volatile Object result;

    public final InnerSingleCoordinator parent;

    public ZipSingleObserver(InnerSingleCoordinator parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(Throwable th) {
        AtomicReference atomicReference = parent.inner;
        // Clears the parent's slot only if it still points here. If another inner observer
        // replaced this one, or addThrowable refuses the error, the error goes to RxJavaPlugins.
        do {
            if (atomicReference.compareAndSet(this, null)) {
                if (parent.errors.addThrowable(th)) {
                    // Without delayErrors, the first error cancels upstream and the active inner
                    // source before draining; with delayErrors, the drain runs alone.
                    if (!parent.delayErrors) {
                        parent.upstream.dispose();
                        parent.disposeInner();
                    }
                    parent.drain();
                    return;
                }
                break;
            }
        } while (atomicReference.get() == this);
        RxJavaPlugins.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        // result is written before drain, so the drain can read the value from the volatile field.
        result = obj;
        parent.drain();
    }
}
