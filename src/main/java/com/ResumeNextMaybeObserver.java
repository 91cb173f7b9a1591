/*
 * Observes a Maybe and, on error, switches the downstream observer over to a fallback Maybe that
 * resumeFunction builds from the error. The object is itself the AtomicReference holding the
 * current upstream Disposable, so disposing it cancels whichever source is active. Success and
 * completion pass straight through. An error is either resumed or forwarded, depending on
 * delayErrors and on the error's type.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeNextMaybeObserver extends AtomicReference implements MaybeObserver, Disposable {
    public final MaybeObserver downstream;
    public final boolean delayErrors;
    public final Function resumeFunction;

    public ResumeNextMaybeObserver(MaybeObserver maybeObserver, Function function, boolean z) {
        this.downstream = maybeObserver;
        this.resumeFunction = function;
        this.delayErrors = z;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // io.reactivex.MaybeObserver
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override // io.reactivex.MaybeObserver
    public final void onError(Throwable th) {
        boolean z = this.delayErrors;
        MaybeObserver maybeObserver = this.downstream;
        // With delayErrors false, only Exception subclasses are resumed; any other Throwable goes
        // directly downstream.
        if (z || (th instanceof Exception)) {
            MaybeSource maybeSource;
            try {
                Object apply = this.resumeFunction.apply(th);
                ObjectHelper.requireNonNull(apply, "The resumeFunction returned a null MaybeSource");
                maybeSource = (MaybeSource) apply;
            } catch (Throwable th2) {
                // Fatal throwables are rethrown. Any other failure of the function is reported
                // downstream together with the original error.
                Exceptions.throwIfFatal(th2);
                maybeObserver.onError(new CompositeException(th, th2));
                return;
            }
            // Clears the finished upstream reference without disposing it, before subscribing to
            // the fallback.
            DisposableHelper.replace(this, null);
            maybeSource.subscribe(new ResumeObserver(maybeObserver, this, 2));
            return;
        }
        maybeObserver.onError(th);
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSubscribe(Disposable disposable) {
        // setOnce rejects a second upstream, so downstream receives onSubscribe only once, with
        // this object as its handle.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }
}
