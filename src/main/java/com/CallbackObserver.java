/*
 * Sits between an upstream source and a downstream observer, runs a callback before it forwards
 * each signal, and runs an after-terminate action once the stream ends. The done flag lets at most
 * one terminal signal reach downstream. If the onNext or onComplete callback throws, the stream
 * turns into an error. Failures that happen after termination go to the global RxJava error
 * handler. onSubscribe must run before dispose or isDisposed, because both read upstream.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackObserver implements Observer, Disposable {
    public final Observer downstream;
    public final Consumer onErrorConsumer;
    public final Action onAfterTerminate;
    public final Action onCompleteAction;
    public final Consumer onNextConsumer;
    public Disposable upstream;
    /**
     * Set only when a terminal event is committed. After that, onNext and onComplete are ignored,
     * and a further onError goes to the global handler.
     */
    public boolean done;

    public CallbackObserver(Observer observer, Consumer onNext, Consumer onError, Action onComplete, Action afterTerminate) {
        this.downstream = observer;
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onAfterTerminate = afterTerminate;
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        try {
            this.onCompleteAction.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            onError(ex);
            return;
        }
        // Set only after the callback succeeds, so that a throwing callback can still pass through
        // onError, which would otherwise drop the error as a duplicate.
        this.done = true;
        this.downstream.onComplete();
        try {
            this.onAfterTerminate.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (this.done) {
            RxJavaPlugins.onError(error);
            return;
        }
        this.done = true;
        try {
            this.onErrorConsumer.accept(error);
        } catch (Throwable consumerError) {
            Exceptions.throwIfFatal(consumerError);
            // The original error and the consumer's failure travel together, so downstream sees
            // both.
            error = new CompositeException(error, consumerError);
        }
        this.downstream.onError(error);
        try {
            this.onAfterTerminate.run();
        } catch (Throwable afterError) {
            Exceptions.throwIfFatal(afterError);
            RxJavaPlugins.onError(afterError);
        }
    }

    @Override
    public final void onNext(Object value) {
        if (this.done) {
            return;
        }
        try {
            this.onNextConsumer.accept(value);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Upstream is cancelled first, so no more items arrive while the callback's failure is
            // reported.
            this.upstream.dispose();
            onError(ex);
            return;
        }
        this.downstream.onNext(value);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription by disposing the new one, so upstream is assigned
        // only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }
}
