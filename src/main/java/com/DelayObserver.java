/*
 * One observer class with two behaviours, chosen by its constructor. Variant 1 forwards items to
 * the child and, if its source completes without any item, subscribes itself to the stored
 * fallback source. Variant 0 waits for a first signal from another source and then subscribes the
 * main source held by the ObservableDelaySubscriptionOther. Both variants place each new upstream
 * into a SequentialDisposable.
 */
package com;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.operators.observable.ObservableDelaySubscriptionOther;
import io.reactivex.plugins.RxJavaPlugins;

public final class DelayObserver implements Observer {
    public final int variant;
    public final ObservableSource observableSource;
    public final Observer child;
    /**
     * The meaning of done differs by variant. Variant 1 starts with done true, meaning no item has
     * arrived yet. Variant 0 starts with done false, meaning it has not been triggered yet.
     */
    public boolean done;
    public final SequentialDisposable serial;

    public DelayObserver(ObservableSource source, Observer observer) {
        this.variant = 1;
        this.child = observer;
        this.observableSource = source;
        this.done = true;
        this.serial = new SequentialDisposable();
    }

    public DelayObserver(ObservableDelaySubscriptionOther observableDelaySubscriptionOther, SequentialDisposable sequentialDisposable, Observer observer) {
        this.variant = 0;
        this.observableSource = observableDelaySubscriptionOther;
        this.serial = sequentialDisposable;
        this.child = observer;
    }

    public final void onComplete() {
        switch (this.variant) {
            case 0:
                if (!this.done) {
                    this.done = true;
                    ((ObservableDelaySubscriptionOther) this.observableSource).a.subscribe(new DelayCompleteConsumer(this, 1));
                    return;
                }
                return;
            default:
                // Example: the upstream completes with no items, so done is true; it becomes false
                // and the fallback is subscribed with this same observer. When the fallback
                // completes, done is false and the child completes, even if the fallback emitted
                // nothing.
                if (this.done) {
                    this.done = false;
                    this.observableSource.subscribe(this);
                    return;
                }
                this.child.onComplete();
                return;
        }
    }

    public final void onError(Throwable th) {
        switch (this.variant) {
            case 0:
                // An error that arrives after triggering goes to the global RxJavaPlugins handler
                // instead of the child, so the child gets at most one terminal signal from this
                // path.
                if (this.done) {
                    RxJavaPlugins.onError(th);
                    return;
                }
                this.done = true;
                this.child.onError(th);
                return;
            default:
                this.child.onError(th);
                return;
        }
    }

    public final void onNext(Object obj) {
        switch (this.variant) {
            case 0:
                // Any item from the trigger source counts as the trigger itself.
                onComplete();
                return;
            default:
                if (this.done) {
                    this.done = false;
                }
                this.child.onNext(obj);
                return;
        }
    }

    public final void onSubscribe(Disposable disposable) {
        switch (this.variant) {
            case 0:
                this.serial.update(disposable);
                return;
            default:
                this.serial.update(disposable);
                return;
        }
    }
}
