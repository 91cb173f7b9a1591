/*
 * Atomic slot for a scheduled action's Disposable. It starts at SchedulerWhen.f, and subclasses
 * produce the real Disposable from a worker and observer through createDisposable. dispose swaps
 * in SchedulerWhen.g with a compare-and-set loop.
 */
package com;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.SchedulerWhen;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the state of a scheduled action; once disposed it stays on the disposed marker.
 */
public abstract class SchedulerWorkerDisposable
extends AtomicReference
implements Disposable {
    public SchedulerWorkerDisposable() {
        super(SchedulerWhen.f);
    }

    public abstract Disposable createDisposable(Scheduler.Worker worker, CompletableObserver completableObserver);

    @Override
    public final void dispose() {
        Disposable disposed = SchedulerWhen.g;
        Disposable current;
        // The loop retries if another thread changes the slot mid-swap, and returns at once if g
        // is already there, so a stored Disposable is disposed at most once.
        do {
            current = (Disposable)this.get();
            if (current == SchedulerWhen.g) {
                return;
            }
        } while (!this.compareAndSet(current, disposed));
        // Only a Disposable that replaced the starting f value is disposed; f itself is left
        // alone.
        if (current != SchedulerWhen.f) {
            current.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Delegates to whatever the slot holds, including the f and g values themselves.
        return ((Disposable)this.get()).isDisposed();
    }
}
