/*
 * Reduces a stream of items to one Boolean for a SingleObserver, with variant choosing the rule.
 * Variant 0 answers TRUE on completion unless some item fails the predicate, which ends at once
 * with FALSE. Any other variant answers TRUE as soon as an item passes, and FALSE if the stream
 * completes first. The done flag lets downstream get at most one terminal signal, and an early
 * answer disposes upstream. dispose and isDisposed act on upstream, so they need onSubscribe to
 * have run.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class PredicateSingleObserver implements Observer, Disposable {

    public final SingleObserver downstream;
    /**
     * Set before any terminal signal goes downstream; once set, items and completion are ignored
     * and errors go to RxJavaPlugins.
     */
    public boolean done;
    public final Predicate predicate;
    /**
     * Null until onSubscribe accepts the first Disposable.
     */
    public Disposable upstream;
    public final int variant;

    public PredicateSingleObserver(SingleObserver singleObserver, Predicate predicate, int variant) {
        this.variant = variant;
        this.downstream = singleObserver;
        this.predicate = predicate;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.upstream.dispose();
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                // Completion with no earlier answer means every item passed, so the answer is
                // TRUE.
                if (!done) {
                    done = true;
                    downstream.onSuccess(Boolean.TRUE);
                }
                return;
            default:
                if (!done) {
                    done = true;
                    // No item passed before completion, so the answer is FALSE.
                    downstream.onSuccess(Boolean.FALSE);
                }
                return;
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable error) {
        switch (this.variant) {
            case 0:
                // A second terminal event cannot reach downstream, so it goes to the global
                // RxJavaPlugins handler.
                if (this.done) {
                    RxJavaPlugins.onError(error);
                } else {
                    this.done = true;
                    this.downstream.onError(error);
                }
                return;
            default:
                if (this.done) {
                    RxJavaPlugins.onError(error);
                } else {
                    this.done = true;
                    this.downstream.onError(error);
                }
                return;
        }
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object value) {
        switch (this.variant) {
            case 0:
                if (!done) {
                    try {
                        // A passing item changes nothing here; only the first failing item
                        // decides, for example predicate odd on 1, 3, 4 answers FALSE at 4.
                        if (predicate.test(value)) {
                            return;
                        }
                    } catch (Throwable error) {
                        // Fatal errors such as VirtualMachineError are rethrown; others dispose
                        // upstream and go downstream through onError, which also sets done.
                        Exceptions.throwIfFatal(error);
                        upstream.dispose();
                        onError(error);
                        return;
                    }
                    done = true;
                    // Upstream is disposed before the answer is sent, so no more items are
                    // requested from it.
                    upstream.dispose();
                    downstream.onSuccess(Boolean.FALSE);
                }
                return;
            default:

                if (!done) {
                    try {
                        // Items that do not match are skipped; the first match decides, for
                        // example predicate even on 1, 3, 4 answers TRUE at 4.
                        if (!predicate.test(value)) {
                            return;
                        }
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        upstream.dispose();
                        onError(error);
                        return;
                    }
                    done = true;
                    upstream.dispose();
                    downstream.onSuccess(Boolean.TRUE);
                }
                return;
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.variant) {
            case 0:
                // validate refuses a second subscription by disposing the new Disposable and
                // reporting it, so upstream keeps the first one.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    // Downstream receives this object as its Disposable, so its dispose call
                    // reaches upstream.
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }
}
