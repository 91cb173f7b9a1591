/*
 * Splits the upstream into consecutive, non-overlapping windows of size items. Each window is
 * delivered downstream as a new UnicastSubject, opened lazily on the first item after the previous
 * one closed. Disposing only sets a flag: upstream is cut when the current window fills or when
 * that subject terminates and calls back run, so an open window keeps its source alive.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.subjects.UnicastSubject;

import java.util.concurrent.atomic.AtomicInteger;

public final class WindowCountObserver extends AtomicInteger implements Observer, Disposable, Runnable {
    public final Observer downstream;
    public final int capacity;
    public long count;
    public final long size;
    public Disposable upstream;
    public UnicastSubject window;
    public volatile boolean disposed;

    public WindowCountObserver(Observer downstream, long size, int capacity) {
        this.downstream = downstream;
        this.size = size;
        this.capacity = capacity;
    }

    @Override
    public final void onNext(Object value) {
        // Example with size 3: items 1, 2 and 3 go to window W1, which completes after 3 and
        // resets count, and item 4 opens W2. Once disposed, no new window opens, and items
        // arriving with none open are dropped.
        UnicastSubject unicastSubject = this.window;
        if (unicastSubject == null && !this.disposed) {
            // This object is passed as the subject's termination callback, which is how run is
            // reached.
            unicastSubject = UnicastSubject.create(this.capacity, this);
            this.window = unicastSubject;
            this.downstream.onNext(unicastSubject);
        }
        if (unicastSubject != null) {
            unicastSubject.onNext(value);
            long newCount = this.count + 1;
            this.count = newCount;
            if (newCount >= this.size) {
                this.count = 0;
                this.window = null;
                unicastSubject.onComplete();
                if (this.disposed) {
                    this.upstream.dispose();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        UnicastSubject unicastSubject = this.window;
        if (unicastSubject != null) {
            this.window = null;
            unicastSubject.onError(error);
        }
        // The open window gets the error first, then downstream.
        this.downstream.onError(error);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        this.disposed = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void onComplete() {
        UnicastSubject unicastSubject = this.window;
        if (unicastSubject != null) {
            this.window = null;
            unicastSubject.onComplete();
        }
        this.downstream.onComplete();
    }

    @Override
    public final void run() {
        if (this.disposed) {
            this.upstream.dispose();
        }
    }
}
