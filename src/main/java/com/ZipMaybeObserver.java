/*
 * Observes one of two Maybe sources on behalf of a parent coordinator. A success stores the value
 * and asks the parent to drain, and completion only asks it to drain. An error disposes the
 * sibling source and fails the parent's SingleObserver. The AtomicReference this class extends
 * holds the upstream Disposable, which is what the sibling disposes.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class ZipMaybeObserver extends AtomicReference implements MaybeObserver {
    public final SingleEqualsCoordinator parent;
    public Object value;

    public ZipMaybeObserver(SingleEqualsCoordinator singleEqualsCoordinator) {
        this.parent = singleEqualsCoordinator;
    }

    @Override // io.reactivex.MaybeObserver
    public final void onComplete() {
        this.parent.drain();
    }

    @Override // io.reactivex.MaybeObserver
    public final void onError(Throwable th) {
        SingleEqualsCoordinator singleEqualsCoordinator = this.parent;
        // The error reaches the downstream observer only when getAndSet(0) returns a positive
        // value. Otherwise it goes to RxJavaPlugins.onError so that it is not lost.
        if (singleEqualsCoordinator.getAndSet(0) > 0) {
            // dispose the other source before reporting the error
            ZipMaybeObserver first = (ZipMaybeObserver) singleEqualsCoordinator.first;
            if (this == first) {
                ZipMaybeObserver second = (ZipMaybeObserver) singleEqualsCoordinator.second;
                DisposableHelper.dispose(second);
            } else {
                DisposableHelper.dispose(first);
            }
            ((SingleObserver) singleEqualsCoordinator.observer).onError(th);
            return;
        }
        RxJavaPlugins.onError(th);
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        // setOnce keeps only the first Disposable stored in this reference.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSuccess(Object obj) {
        // The value is stored before drain() is called, so it is already in place when the parent
        // drains.
        this.value = obj;
        this.parent.drain();
    }
}
