/*
 * Observer on a gating source that controls a shared gate on a main observer. Its first item or
 * its completion sets gateOpen. An error tears down both subscriptions in the composite and
 * reports the error through the serialized observer.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;

public final class TakeUntilObserver implements Observer {
    public Disposable disposable;
    public final ArrayCompositeDisposable composite;
    public final GatedMainObserver state;
    public final SerializedObserver observer;

    public TakeUntilObserver(ArrayCompositeDisposable arrayCompositeDisposable, GatedMainObserver mainObserver, SerializedObserver serializedObserver) {
        this.composite = arrayCompositeDisposable;
        this.state = mainObserver;
        this.observer = serializedObserver;
    }

    @Override
    public final void onComplete() {
        this.state.gateOpen = true;
    }

    @Override
    public final void onError(Throwable th) {
        // Disposing the composite cancels the main subscription and this one before the error is
        // reported.
        this.composite.dispose();
        this.observer.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        // Once the gate opens it stays open, so this subscription is cancelled after the first
        // item. This relies on onSubscribe having already stored the disposable.
        this.disposable.dispose();
        this.state.gateOpen = true;
    }

    @Override
    public final void onSubscribe(Disposable newDisposable) {
        if (DisposableHelper.validate(this.disposable, newDisposable)) {
            this.disposable = newDisposable;
            // Slot 1 of the composite holds this source, so disposing the composite also cancels
            // it.
            this.composite.setResource(1, newDisposable);
        }
    }
}
