/*
 * On the first error, asks resumeFunction for a fallback observable and resubscribes itself to it,
 * so downstream sees the original items followed by the fallback's items as one stream. The
 * arbiter holds whichever subscription is current. errorSeen ensures the fallback is used at most
 * once. With fallbackOnlyExceptions set, throwables that are not Exceptions skip the fallback.
 */
package com;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ErrorResumeObserver implements Observer {
    public final Observer downstream;
    public final Function resumeFunction;
    public final boolean fallbackOnlyExceptions;
    public final SequentialDisposable arbiter;
    public boolean errorSeen;
    public boolean completed;

    public ErrorResumeObserver(Observer downstream, Function resumeFunction, boolean fallbackOnlyExceptions) {
        this.downstream = downstream;
        this.resumeFunction = resumeFunction;
        this.fallbackOnlyExceptions = fallbackOnlyExceptions;
        this.arbiter = new SequentialDisposable();
    }

    @Override
    public final void onComplete() {
        if (!this.completed) {
            this.completed = true;
            // Setting errorSeen here as well means a later error is never resumed; because
            // completed is set, that error goes to the global handler.
            this.errorSeen = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        ObservableSource source;
        // On a repeated error, one coming from the fallback reaches downstream, while one arriving
        // after completion goes to the RxJava global handler.
        if (this.errorSeen) {
            if (this.completed) {
                RxJavaPlugins.onError(throwable);
                return;
            }
            this.downstream.onError(throwable);
            return;
        }
        this.errorSeen = true;
        if (this.fallbackOnlyExceptions && !(throwable instanceof Exception)) {
            this.downstream.onError(throwable);
            return;
        }
        try {
            // If the function itself throws, downstream receives the original error and the new
            // failure together in a CompositeException. throwIfFatal rethrows fatal VM errors
            // instead.
            source = (ObservableSource) this.resumeFunction.apply(throwable);
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            this.downstream.onError(new CompositeException(throwable, t));
            return;
        }
        // A null fallback is reported as a NullPointerException whose cause is the original error.
        if (source == null) {
            Observer observer = this.downstream;
            Throwable npe = new NullPointerException("Observable is null");
            npe.initCause(throwable);
            observer.onError(npe);
            return;
        }
        source.subscribe(this);
    }

    @Override
    public final void onNext(Object t) {
        if (!this.completed) {
            this.downstream.onNext(t);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // replace swaps in the new upstream without disposing the previous one, which has already
        // terminated by the time the fallback subscribes.
        this.arbiter.replace(d);
    }
}
