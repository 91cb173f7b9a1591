/*
 * Completable whose subscription first hands the observer a shared SchedulerWorkerDisposable. If
 * that disposable still holds the SchedulerWhen.f placeholder, it then swaps in a disposable
 * created from the stored worker.
 */
package com;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.SchedulerWhen;

public final class SchedulerWhenCompletable extends Completable {
    public final WorkerHolder workerHolder;
    public final SchedulerWorkerDisposable subscription;

    public SchedulerWhenCompletable(WorkerHolder workerHolder, SchedulerWorkerDisposable schedulerWorkerDisposable) {
        this.workerHolder = workerHolder;
        this.subscription = schedulerWorkerDisposable;
    }

    public final void subscribeActual(CompletableObserver completableObserver) {
        SchedulerWorkerDisposable schedulerWorkerDisposable = this.subscription;
        // The observer receives the disposable before any work is created, so it can dispose
        // first. Disposing changes the stored state, and the checks below then create nothing.
        completableObserver.onSubscribe(schedulerWorkerDisposable);
        Scheduler.Worker worker = this.workerHolder.worker;
        Disposable disposable = (Disposable) schedulerWorkerDisposable.get();
        // When the state is SchedulerWhen.g, or any value other than the placeholder, nothing is
        // created.
        if (disposable != SchedulerWhen.g) {
            PlaceholderDisposable placeholderDisposable = SchedulerWhen.f;
            if (disposable == placeholderDisposable) {
                Disposable createDisposable = schedulerWorkerDisposable.createDisposable(worker, completableObserver);
                // If another thread replaced the placeholder between the read and compareAndSet,
                // the disposable just created is disposed at once, so only one stays installed.
                if (!schedulerWorkerDisposable.compareAndSet(placeholderDisposable, createDisposable)) {
                    createDisposable.dispose();
                }
            }
        }
    }
}
