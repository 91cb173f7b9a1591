/*
 * Bridges RxJava Observer and MaybeObserver callbacks into an unlimited coroutine BufferedChannel.
 * Items are sent with trySend, while completion and errors close the channel. A Maybe success
 * sends its value and then closes. The Disposable from onSubscribe is kept in an atomically
 * updated field and disposed when o runs.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.channels.BufferedChannel;

public final class RxChannelObserver extends BufferedChannel implements Observer, MaybeObserver {
    /**
     * getAndSet through this updater takes and clears the Disposable in one step, so concurrent
     * calls to o dispose it at most once.
     */
    public static final AtomicReferenceFieldUpdater subscriptionUpdater = AtomicReferenceFieldUpdater.newUpdater(RxChannelObserver.class, Object.class, "_subscription$volatile");
    private volatile Object _subscription$volatile;

    public RxChannelObserver() {
        // Integer.MAX_VALUE capacity gives an unbounded buffer, so trySend in onNext never fails
        // for lack of space.
        super(Integer.MAX_VALUE, null, 2, null);
    }

    @Override // kotlinx.coroutines.channels.BufferedChannel
    public final void o() {
        Disposable disposable = (Disposable) subscriptionUpdater.getAndSet(this, null);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        // A null cause closes the channel normally.
        close(null);
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        // The Throwable becomes the close cause.
        close(th);
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        // The trySend result is discarded, so values that arrive after close are dropped.
        trySend_JP2dKIU(obj);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        subscriptionUpdater.set(this, disposable);
    }

    @Override // io.reactivex.MaybeObserver
    public final void onSuccess(Object obj) {
        trySend_JP2dKIU(obj);
        // The value is sent before close because a closed channel rejects new elements.
        close(null);
    }
}
