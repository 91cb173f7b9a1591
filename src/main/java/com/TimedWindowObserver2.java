/*
 * Splits an RxJava stream into time-based UnicastSubject windows: a new window is opened every
 * period, and each value is copied into every window currently in the list. onSubscribe opens the
 * first window and starts the periodic timer that calls run(), which queues an open request. The
 * drain loop, guarded by the enter/leave counter from QueueDrainObserver, opens each later window
 * and delivers queued values. On completion or error, every listed window is ended and the worker
 * is disposed.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.QueueDrainObserver;
import io.reactivex.internal.queue.MpscLinkedQueue;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.subjects.UnicastSubject;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class TimedWindowObserver2 extends QueueDrainObserver implements Disposable, Runnable {
    public final long timespan;
    public final long period;
    public final TimeUnit unit;
    public final Scheduler.Worker worker;
    public final int bufferSize;
    public final LinkedList windows;
    public Disposable upstreamDisposable;
    /**
     * Set once the last window closes after dispose; drainLoop then stops and tears everything
     * down.
     */
    public volatile boolean terminated;

    public TimedWindowObserver2(SerializedObserver observer, long timespan, long period, TimeUnit unit, Scheduler.Worker worker, int bufferSize) {
        super(observer, new MpscLinkedQueue());
        this.timespan = timespan;
        this.period = period;
        this.unit = unit;
        this.worker = worker;
        this.bufferSize = bufferSize;
        this.windows = new LinkedList();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription, so the setup below runs at most once.
        if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            this.downstream.onSubscribe(this);
            if (!this.cancelled) {
                UnicastSubject window = UnicastSubject.create(this.bufferSize);
                this.windows.add(window);
                this.downstream.onNext(window);
                this.worker.schedule(new DispatchRunnable6(this, window, false, 27), this.timespan, this.unit);
                // The initial delay equals the period, so the first run() comes one period after
                // the first window opened; for example, a 5-second period opens windows at 0, 5,
                // 10 and so on.
                this.worker.schedulePeriodically(this, this.period, this.period, this.unit);
            }

        }
    }

    @Override
    public final void onNext(Object value) {
        Iterator iterator;
        // fastEnter succeeds only when no drain is in progress, so the value goes straight to the
        // windows without being queued.
        if (this.fastEnter()) {
            iterator = this.windows.iterator();

            while(iterator.hasNext()) {
                UnicastSubject window = (UnicastSubject)iterator.next();
                window.onNext(value);
            }

            // leave(-1) returns how much work other threads queued in the meantime; anything above
            // 0 means drainLoop must run now.
            if (this.leave(-1) == 0) {
                return;
            }
        } else {
            // Another thread owns the drain, so the value is queued for it; enter() returning true
            // means this thread has become the drainer.
            this.queue.offer(value);
            if (!this.enter()) {
                return;
            }
        }

        this.drainLoop();
    }

    @Override
    public final void onError(Throwable error) {
        // error and done are written before entering the drain so that the loop sees the terminal
        // state and errors every open window.
        this.error = error;
        this.done = true;
        if (this.enter()) {
            this.drainLoop();
        }

        this.downstream.onError(error);
    }

    @Override
    public final void onComplete() {
        this.done = true;
        if (this.enter()) {
            this.drainLoop();
        }

        this.downstream.onComplete();
    }

    @Override
    public final void dispose() {
        // This only flags cancellation: no new windows open, and teardown waits until the last
        // open window has closed.
        this.cancelled = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void run() {
        UnicastSubject window = UnicastSubject.create(this.bufferSize);
        WindowBoundaryEvent event = new WindowBoundaryEvent(window, true);
        if (!this.cancelled) {
            this.queue.offer(event);
        }

        if (this.enter()) {
            this.drainLoop();
        }

    }

    public final void drainLoop() {
        MpscLinkedQueue queue = (MpscLinkedQueue)this.queue;
        Observer observer = this.downstream;
        LinkedList windowList = this.windows;
        // missed counts drain requests; each empty poll subtracts what was handled, and the loop
        // exits when none are left.
        int missed = 1;

        while(true) {
            while(!this.terminated) {
                boolean isDone = this.done;
                Object value = queue.poll();
                boolean empty = value == null;
                boolean isBoundary = value instanceof WindowBoundaryEvent;
                // The loop terminates when done is set and the next item is absent or a boundary;
                // for example, if done is set with one boundary still queued, the boundary is
                // dropped and all windows complete.
                if (isDone && (empty || isBoundary)) {
                    queue.clear();
                    Throwable error = this.error;
                    Iterator iterator;
                    if (error != null) {
                        iterator = windowList.iterator();

                        while(iterator.hasNext()) {
                            UnicastSubject window = (UnicastSubject)iterator.next();
                            window.onError(error);
                        }
                    } else {
                        iterator = windowList.iterator();

                        while(iterator.hasNext()) {
                            UnicastSubject window = (UnicastSubject)iterator.next();
                            window.onComplete();
                        }
                    }

                    windowList.clear();
                    this.worker.dispose();
                    return;
                }

                if (!empty) {
                    if (isBoundary) {
                        WindowBoundaryEvent event = (WindowBoundaryEvent)value;
                        if (event.open) {
                            if (this.cancelled) {
                                continue;
                            }

                            UnicastSubject window = UnicastSubject.create(this.bufferSize);
                            windowList.add(window);
                            observer.onNext(window);
                            this.worker.schedule(new DispatchRunnable6(this, window, false, 27), this.timespan, this.unit);
                        } else {
                            // A close event removes its window from the list before completing it,
                            // so the window gets no more values.
                            windowList.remove(event.window);
                            event.window.onComplete();
                            if (windowList.isEmpty() && this.cancelled) {
                                this.terminated = true;
                                continue;
                            }
                        }
                    } else {
                        Iterator it = windowList.iterator();

                        while(it.hasNext()) {
                            UnicastSubject window = (UnicastSubject)it.next();
                            // Each value goes to every open window, so windows that overlap in
                            // time each receive it.
                            window.onNext(value);
                        }
                    }
                } else {
                    missed = this.leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }

            // Reached only when terminated is set: upstream is disposed, pending items are dropped
            // and the timer worker is stopped.
            this.upstreamDisposable.dispose();
            queue.clear();
            windowList.clear();
            this.worker.dispose();
            return;
        }
    }
}
