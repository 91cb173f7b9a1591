/*
 * Maps the success value of a Single to an ObservableSource and relays that source's items and
 * terminal events downstream. One object plays both roles: it observes the Single, then subscribes
 * itself to the mapped source. The inherited reference holds whichever Disposable is current, so
 * dispose reaches the stage that is running.
 */
package com;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMapObserver<T, R> extends AtomicReference<Disposable> implements Observer<R>, SingleObserver<T>, Disposable {
    public final Observer<? super R> downstream;
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public SingleFlatMapObserver(Observer<? super R> downstream, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override // io.reactivex.Observer
    public final void onNext(R r) {
        this.downstream.onNext(r);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        // replace swaps in the inner source's Disposable without disposing the finished Single's
        // one; if this observer was already disposed, the new Disposable is disposed instead.
        DisposableHelper.replace(this, disposable);
    }

    @Override // io.reactivex.SingleObserver
    public final void onSuccess(T t) {
        ObservableSource observableSource;
        try {
            observableSource = (ObservableSource) ObjectHelper.requireNonNull(this.mapper.apply(t), "The mapper returned a null Publisher");
        } catch (Throwable th) {
            // throwIfFatal rethrows fatal errors. Any other failure, including a null result, ends
            // the stream with onError, and nothing is subscribed.
            Exceptions.throwIfFatal(th);
            this.downstream.onError(th);
            return;
        }
        observableSource.subscribe(this);
    }
}
