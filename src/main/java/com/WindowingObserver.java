/*
 * Splits an upstream into overlapping or gapped windows. Every skip items a new UnicastSubject
 * opens and is emitted downstream, each item goes to every open window, and the oldest window
 * completes once it has received size items. The instance also serves as the Disposable handed
 * downstream and as each window's termination Runnable. wip counts live windows, cancelled records
 * downstream disposal, and upstream is disposed only when both show that nothing remains.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.subjects.UnicastSubject;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class WindowingObserver extends AtomicBoolean implements Observer, Disposable, Runnable {
    public long count;
    public volatile boolean cancelled;
    public long nextWindowBase;
    public Disposable upstream;
    public final AtomicInteger wip = new AtomicInteger();
    public final Observer downstream;
    public final long size;
    public final long skip;
    public final int bufferSize;
    public final ArrayDeque<UnicastSubject> windows;

    public WindowingObserver(Observer downstream, long size, long skip, int bufferSize) {
        this.downstream = downstream;
        this.size = size;
        this.skip = skip;
        this.bufferSize = bufferSize;
        this.windows = new ArrayDeque<>();
    }

    @Override
    public final void dispose() {
        this.cancelled = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void onComplete() {
        // Every open window receives the terminal signal, oldest first, before downstream does.
        while (!this.windows.isEmpty()) {
            ((UnicastSubject) this.windows.poll()).onComplete();
        }
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        while (!this.windows.isEmpty()) {
            ((UnicastSubject) this.windows.poll()).onError(th);
        }
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object item) {
        ArrayDeque<UnicastSubject> arrayDeque = this.windows;
        long index = this.count;
        // A new window opens every "skip" items unless disposed
        if (index % this.skip == 0 && !this.cancelled) {
            // Each window holds one unit of wip until its termination callback, run, releases it.
            this.wip.getAndIncrement();
            UnicastSubject window = UnicastSubject.create(this.bufferSize, this);
            arrayDeque.offer(window);
            this.downstream.onNext(window);
        }
        // nextWindowBase is how many items the oldest open window holds. nextBase includes the
        // current item.
        long nextBase = this.nextWindowBase + 1;
        for (UnicastSubject subject : arrayDeque) {
            subject.onNext(item);
        }
        // Example with size 3 and skip 2: items 0 to 2 raise the counter to 3, so the first window
        // completes. The counter then becomes 1, which is the second window's count, because that
        // window opened at item 2. Item 4 then completes that second window.
        if (nextBase >= this.size) {
            ((UnicastSubject) arrayDeque.poll()).onComplete();
            // If downstream has disposed and no window is left, upstream is cancelled and the
            // return skips advancing the counters.
            if (arrayDeque.isEmpty() && this.cancelled) {
                this.upstream.dispose();
                return;
            }
            this.nextWindowBase = nextBase - this.skip;
        } else {
            this.nextWindowBase = nextBase;
        }
        this.count = index + 1;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // Downstream receives this object rather than the raw upstream, so disposing it only
            // sets cancelled and lets open windows keep receiving items.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void run() {
        // A terminated window releases its wip unit. Upstream is disposed only when that was the
        // last live window and downstream has already disposed.
        if (this.wip.decrementAndGet() == 0 && this.cancelled) {
            this.upstream.dispose();
        }
    }
}
