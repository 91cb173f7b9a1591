/*
 * Runnable that, on each run, emits the next value of a long counter to an observer, then
 * completes after emitting the end value. Its AtomicReference slot holds the disposed state.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class PeriodicEmitter extends AtomicReference implements Disposable, Runnable {
    public final Observer observer;
    public final long end;
    public long next;

    public PeriodicEmitter(Observer observer, long start, long end) {
        this.observer = observer;
        this.next = start;
        this.end = end;
    }

    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final boolean isDisposed() {
        // Counts as disposed only when the reference holds DisposableHelper.DISPOSED.
        return get() == DisposableHelper.DISPOSED;
    }

    public final void run() {
        if (!isDisposed()) {
            long current = this.next;
            Long l = current;
            Observer observer = this.observer;
            observer.onNext(l);
            // Example: start 3 and end 5 emit 3, 4 and 5 over three runs, then complete. The
            // emitter is disposed before onComplete is called, so any further run does nothing.
            if (current == this.end) {
                DisposableHelper.dispose(this);
                observer.onComplete();
                return;
            }
            this.next = current + 1;
        }
    }
}
