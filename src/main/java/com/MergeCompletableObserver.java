/*
 * Inner observer for one Completable under a merging parent, extending AtomicReference to hold its
 * own upstream Disposable. The parent keeps the active inner observer in its inner slot. On
 * completion or error, this observer first clears that slot by compare-and-set, and only when it
 * wins may it signal the parent's downstream. Terminal signals draw on the parent's shared errors
 * container, whose terminate call returns the collected error or null.
 */
package com;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class MergeCompletableObserver extends AtomicReference<Disposable>
        implements CompletableObserver {
    public final MergeCompletableSubscriber parent;

    public MergeCompletableObserver(MergeCompletableSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable, so a second subscription to this observer is
        // rejected rather than replacing the first.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public final void onComplete() {
        MergeCompletableSubscriber mp = this.parent;
        AtomicReference<MergeCompletableObserver> s = mp.inner;
        // Only the observer currently held by the parent may clear the slot.
        for (; ; ) {
            if (s.compareAndSet(this, (MergeCompletableObserver) null)) {
                break;
            }
            // Once the slot holds anything other than this observer, the completion is dropped.
            // The loop only retries while the slot still holds this observer.
            if (s.get() != this) {
                return;
            }
        }
        // Downstream is signalled only after the parent is marked done. Before that, a completion
        // just empties the slot.
        if (!mp.done) {
            return;
        }
        // terminate returns any error collected earlier, so the merged result still fails if an
        // error was delayed.
        Throwable ex = mp.errors.terminate();
        if (ex == null) {
            mp.downstream.onComplete();
        } else {
            mp.downstream.onError(ex);
        }

    }

    @Override
    public final void onError(Throwable e) {
        MergeCompletableSubscriber mp = this.parent;
        AtomicReference<MergeCompletableObserver> s = mp.inner;
        for (; ; ) {
            if (s.compareAndSet(this, (MergeCompletableObserver) null)) {
                // addThrowable fails once the container is terminated. The error then cannot reach
                // downstream and goes to the global RxJavaPlugins handler.
                if (mp.errors.addThrowable(e)) {
                    // With delayed errors, the error is stored and reported only once the parent
                    // is done.
                    if (mp.delayErrors) {
                        if (mp.done) {
                            mp.downstream.onError(mp.errors.terminate());
                        }
                    } else {
                        // In eager mode the parent is disposed first. The error is then reported
                        // unless terminate returns the TERMINATED marker, which means a terminal
                        // error was already taken by another path.
                        mp.dispose();
                        Throwable ex = mp.errors.terminate();
                        if (ex != ExceptionHelper.TERMINATED) {
                            mp.downstream.onError(ex);
                        }
                    }
                } else {
                    RxJavaPlugins.onError(e);
                }
                return;
            }
            // Losing the slot means this observer is no longer current, so its error goes to
            // RxJavaPlugins instead of downstream.
            if (s.get() != this) {
                RxJavaPlugins.onError(e);
                return;
            }
        }

    }
}
