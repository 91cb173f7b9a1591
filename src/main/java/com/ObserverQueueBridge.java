/*
 * Acts as an inner subscriber that buffers each item in a single-producer single-consumer queue
 * and asks the parent to drain after every signal. Terminal state goes into error and done before
 * the drain call. Consuming the queue and reading the terminal fields is left to the parent.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverQueueBridge implements Observer {
    public Throwable error;
    public volatile boolean done;
    public final SpscLinkedArrayQueue queue;
    public final DrainableParent parent;
    public final AtomicReference disposable = new AtomicReference();

    public ObserverQueueBridge(DrainableParent parent, int capacityHint) {
        this.parent = parent;
        this.queue = new SpscLinkedArrayQueue(capacityHint);
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable t) {
        // error is written before the volatile done, so a reader that sees done as true also sees
        // the error. onComplete leaves error null.
        this.error = t;
        this.done = true;
        this.parent.drain();
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object element) {
        // The queue accepts a single producer, so onNext calls must arrive one at a time.
        this.queue.offer(element);
        this.parent.drain();
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable d) {
        // setOnce keeps only the first Disposable stored here.
        DisposableHelper.setOnce(this.disposable, d);
    }
}
