/*
 * Observable with two modes that interprets primary and secondary differently in each. In mode 0,
 * primary is subscribed with an adapter that pairs a CompletableSource with the downstream
 * observer. In any other mode, a factory builds a ConnectableObservable and a selector turns it
 * into the source the observer subscribes to. The connectable is connected only after that
 * subscription.
 */
package com;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObserverResourceWrapper;
import io.reactivex.observables.ConnectableObservable;

import java.util.concurrent.Callable;

public final class PublishSelectorObservable extends Observable {
    public final Object primary;
    public final Object secondary;
    public final int mode;

    public PublishSelectorObservable(Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (mode) {
            case 0:
                ((ObservableSource) primary).subscribe(new CompletableObserverAdapter((CompletableSource) secondary, observer));
                return;
            default: {
                ConnectableObservable observable;
                ObservableSource source0;
                try {
                    // Both factory and selector results are null-checked, so a null becomes a
                    // NullPointerException with the given message.
                    observable = (ConnectableObservable) ObjectHelper.requireNonNull(((Callable) primary).call(), "The connectableFactory returned a null ConnectableObservable");
                    source0 = (ObservableSource) ObjectHelper.requireNonNull(((Function) secondary).apply(observable), "The selector returned a null ObservableSource");
                } catch (Throwable e) {
                    // Fatal errors are rethrown. Any other error goes to the observer through
                    // EmptyDisposable, and nothing is connected.
                    Exceptions.throwIfFatal(e);
                    EmptyDisposable.error(e, observer);
                    return;
                }
                // The wrapper is subscribed before connect, because a ConnectableObservable emits
                // only after connect, so nothing is missed.
                ObserverResourceWrapper wrapper = new ObserverResourceWrapper<>(observer);
                source0.subscribe(wrapper);
                // connect receives a consumer built around the wrapper with kind 3.
                observable.connect(new ResourceConsumer(wrapper, 3));
                return;
            }
        }
    }
}
