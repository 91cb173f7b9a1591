/*
 * An RxJava observer that forwards an Observable's items and errors downstream. When the
 * Observable completes, it subscribes itself to a Single and emits that Single's value as a final
 * item followed by completion. The AtomicReference it extends holds the current upstream
 * Disposable, so dispose() cancels whichever source is active.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchOnCompleteObserver extends AtomicReference implements Observer, SingleObserver, Disposable {
    public boolean completed;
    public final Observer downstream;
    public SingleSource nextSource;

    public SwitchOnCompleteObserver(Observer observer, SingleSource singleSource) {
        this.downstream = observer;
        this.nextSource = singleSource;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.completed = true;
        // Clearing the finished upstream's disposable lets setOnce accept the Single's
        // subscription.
        DisposableHelper.replace(this, null);
        SingleSource singleSource = this.nextSource;
        // The Single is taken out of the field before subscribing, so a second onComplete would
        // find null.
        this.nextSource = null;
        singleSource.subscribe(this);
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        // setOnce refuses a second subscription. Once completed is set, the Single's disposable is
        // stored but not announced downstream a second time.
        if (!DisposableHelper.setOnce(this, disposable) || this.completed) {
            return;
        }
        this.downstream.onSubscribe(this);
    }

    @Override // io.reactivex.SingleObserver
    public final void onSuccess(Object value) {
        Observer observer = this.downstream;
        observer.onNext(value);
        observer.onComplete();
    }
}
