/*
 * Upstream values, timer ticks and termination all go through one serialised drain. When onNext
 * wins fastEnter, it writes straight into the current UnicastSubject window. Otherwise values are
 * queued as NotificationLite wrappers, with NEXT markers from run between them, and drainLoop
 * replays them in order. onSubscribe must run first: it opens the first window, emits it
 * downstream and starts the periodic timer. drainLoop ends the last window with the stored error
 * or a completion, then disposes the timer.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.observers.QueueDrainObserver;
import io.reactivex.internal.queue.MpscLinkedQueue;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.subjects.UnicastSubject;

import java.util.concurrent.TimeUnit;

/**
 * Emits consecutive windows of the source; on every periodic tick the current window
 * completes and a new one is opened.
 */
public final class TimedWindowObserver extends QueueDrainObserver implements Disposable, Runnable {
    /**
     * Each tick queues this marker; drainLoop compares by identity to tell a tick apart from a
     * wrapped value.
     */
    public static final Object NEXT = new Object();
    public Disposable upstream;
    public UnicastSubject window;
    /**
     * Set by run after disposal, so the next tick closes the window without opening a new one and
     * onNext stops forwarding.
     */
    public volatile boolean terminated;
    public final SequentialDisposable timer = new SequentialDisposable();
    public final long timespan;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final int bufferSize;

    public TimedWindowObserver(SerializedObserver serializedObserver, long timespan, TimeUnit unit, Scheduler scheduler, int bufferSize) {
        super(serializedObserver, new MpscLinkedQueue<>());
        this.timespan = timespan;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    /**
     * Only the thread that won enter or fastEnter may run this. missed tracks pending work, so the
     * loop repeats until leave reports none left.
     */
    public final void drainLoop() {
        Object next = NEXT;
        MpscLinkedQueue queue = (MpscLinkedQueue) this.c;
        Observer downstream = this.b;
        UnicastSubject current = this.window;
        int missed = 1;
        while (true) {
            boolean term = this.terminated;
            boolean done = this.e;
            Object value = queue.poll();
            // Termination is handled only when the queue is empty or its head is a tick, so values
            // queued before it still reach the window; anything left behind is dropped by clear.
            if (done && (value == null || value == next)) {
                this.window = null;
                queue.clear();
                Throwable error = this.f;
                if (error != null) {
                    current.onError(error);
                } else {
                    current.onComplete();
                }
                timer.dispose();
                return;
            }
            if (value == null) {
                // leave(-missed) subtracts the work just handled; 0 means nothing new arrived,
                // otherwise the loop repeats with the new count.
                missed = leave(-missed);
                if (missed == 0) {
                    return;
                }
                continue;
            }
            if (value == next) {
                current.onComplete();
                // A live observer opens a fresh window of bufferSize and emits it downstream; a
                // terminated one disposes upstream instead and opens no window.
                if (!term) {
                    current = UnicastSubject.create(bufferSize);
                    this.window = current;
                    downstream.onNext(current);
                    continue;
                }
                upstream.dispose();
                continue;
            }
            current.onNext(NotificationLite.getValue(value));
        }
    }

    @Override
    public final void dispose() {
        // Only sets d; the next timer tick sees it, sets terminated, and the drain then disposes
        // upstream.
        d = true;
    }

    @Override
    public final boolean isDisposed() {
        return d;
    }

    @Override
    public final void onComplete() {
        // The drain runs before downstream completes, so the last window finishes first.
        e = true;
        if (enter()) {
            drainLoop();
        }
        b.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        // The error is stored before e is set, because drainLoop reads it only after seeing e.
        this.f = error;
        e = true;
        if (enter()) {
            drainLoop();
        }
        b.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        if (!terminated) {
            if (fastEnter()) {
                window.onNext(value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                c.offer(NotificationLite.next(value));
                if (!enter()) {
                    return;
                }
            }
            drainLoop();
            return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription, leaving the first window and timer in place.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            window = UnicastSubject.create(bufferSize);
            Observer downstream = this.b;
            downstream.onSubscribe(this);
            downstream.onNext(window);
            // The timer starts only if downstream did not dispose during onSubscribe or the first
            // onNext.
            if (!d) {
                // run fires every timespan, first after one timespan; with 5 and SECONDS, windows
                // close at 5 s, 10 s, 15 s and so on.
                Disposable task = scheduler.schedulePeriodicallyDirect(this, timespan, timespan, unit);
                timer.replace(task);
            }
        }
    }

    @Override
    public final void run() {
        if (d) {
            terminated = true;
        }
        c.offer(NEXT);
        if (enter()) {
            drainLoop();
        }
    }
}
