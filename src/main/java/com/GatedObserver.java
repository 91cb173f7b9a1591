/*
 * Observer that takes part in a race among several sources that share one IndexGate, each
 * identified by its index. The first signal of any kind asks the gate whether this index wins. The
 * winner marks itself done and from then on forwards every signal downstream without asking again.
 * A loser drops its values and disposes its upstream, whose Disposable this AtomicReference holds.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class GatedObserver extends AtomicReference<Disposable> implements Observer<Object> {
    public boolean done;
    public final IndexGate gate;
    public final int index;
    public final Observer<? super Object> downstream;

    public GatedObserver(IndexGate indexGate, int i, Observer<? super Object> observer) {
        this.gate = indexGate;
        this.index = i;
        this.downstream = observer;
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        if (this.done) {
            this.downstream.onNext(obj);
        } else if (this.gate.win(this.index)) {
            this.done = true;
            this.downstream.onNext(obj);
        } else {
            get().dispose();
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        if (this.done) {
            this.downstream.onError(th);
        } else if (this.gate.win(this.index)) {
            this.done = true;
            this.downstream.onError(th);
        } else {
            // A losing source's error cannot reach downstream, so it goes to the global RxJava
            // error handler instead of being swallowed.
            RxJavaPlugins.onError(th);
        }
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        if (this.done) {
            this.downstream.onComplete();
        } else if (this.gate.win(this.index)) {
            this.done = true;
            this.downstream.onComplete();
        }
    }
}
