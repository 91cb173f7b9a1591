/*
 * An inner MaybeObserver that combines its source's value with pendingValue through zipper and
 * emits the result downstream, passing completion and errors straight through.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ZipMaybeObserver2 extends AtomicReference implements MaybeObserver
{
    public Object pendingValue;
    public final MaybeObserver downstream;
    public final BiFunction zipper;

    public ZipMaybeObserver2(final MaybeObserver downstream, final BiFunction zipper) {
        this.downstream = downstream;
        this.zipper = zipper;
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(final Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        // The object is itself the AtomicReference that holds the upstream Disposable, and setOnce
        // accepts only the first one.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(final Object o) {
        final MaybeObserver downstream = this.downstream;
        final Object pendingValue = this.pendingValue;
        // The field is cleared before zipping, so the observer no longer holds the earlier value
        // afterward.
        this.pendingValue = null;
        final Object requireNonNull;
        try {
            // A null result or an error thrown by zipper goes to onError instead of onSuccess;
            // throwIfFatal rethrows fatal errors rather than reporting them.
            requireNonNull = ObjectHelper.requireNonNull(zipper.apply(pendingValue, o), "The resultSelector returned a null value");
        } catch (final Throwable t) {
            Exceptions.throwIfFatal(t);
            downstream.onError(t);
            return;
        }
        downstream.onSuccess(requireNonNull);
    }
}
