/*
 * Coordinates several RxJava sources behind one Disposable, using the inherited AtomicInteger as a
 * shared counter. In kind 0, two ZipMaybeObserver inners each hold an optional value; drain counts
 * down from 2 and, once both have reported, emits whether the values match under the BiPredicate.
 * Kinds 1 and 2 hold an array of indexed inner observers, one per Maybe or Single source, and the
 * counter starts at the source count. Disposing or an inner error sets the counter to zero, and
 * zero or below means disposed. Each field has a different type per kind, so every access casts
 * according to kind.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public final class SingleEqualsCoordinator extends AtomicInteger implements Disposable {
    /**
     * Kind 0: first and second are the two ZipMaybeObservers and values is the BiPredicate. Kinds
     * 1 and 2: first is the Function, second the inner observer array, and values an Object array
     * with one slot per source.
     */
    public final Object first;
    public final Serializable second;
    public final Object values;
    public final Object observer;
    // 0 compares two sources with a predicate, 1 coordinates Maybe sources, 2 coordinates Single sources
    public final int kind;

    /**
     * A count of 0 leaves the counter at 0, so the coordinator reports itself disposed at once and
     * holds empty arrays; a negative count throws when the arrays are allocated.
     */
    public SingleEqualsCoordinator(int count, MaybeObserver observer,
                                   Function function) {
        super(count);
        this.kind = 1;
        this.observer = observer;
        this.first = function;
        IndexedMaybeObserver[] observers = new IndexedMaybeObserver[count];
        for(int i = 0; i < count; i++) {
            observers[i] = new IndexedMaybeObserver(this, i);
        }
        this.second = observers;
        this.values = new Object[count];
    }

    public SingleEqualsCoordinator(int count, SingleObserver observer,
                                   Function function) {

        super(count);
        this.kind = 2;
        this.observer = observer;
        this.first = function;
        IndexedSingleObserver[] observers = new IndexedSingleObserver[count];

        for(int i = 0; i < count; i++) {
            observers[i] = new IndexedSingleObserver(this, i);
        }

        this.second = observers;
        this.values = new Object[count];
    }

    public SingleEqualsCoordinator(SingleObserver observer,
                                   BiPredicate<Object, Object> pred) {
        super(2);
        this.kind = 0;
        this.observer = observer;
        this.values = pred;
        first = new ZipMaybeObserver(this);
        second = new ZipMaybeObserver(this);
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                ZipMaybeObserver firstObserver = (ZipMaybeObserver) this.first;
                DisposableHelper.dispose(firstObserver);
                ZipMaybeObserver secondObserver = (ZipMaybeObserver) this.second;
                DisposableHelper.dispose(secondObserver);
                break;
            }
            case 1: {
                // getAndSet(0) lets only the first caller see a positive count, so the inner
                // observers are disposed once even when dispose and innerError run concurrently.
                if (this.getAndSet(0) > 0) {
                    IndexedMaybeObserver[] observers = (IndexedMaybeObserver[])this.second;
                    int n = observers.length;

                    for(int i = 0; i < n; ++i) {
                        IndexedMaybeObserver indexedObserver = observers[i];
                        DisposableHelper.dispose(indexedObserver);
                    }
                }
                break;
            }
            default: {
                if (this.getAndSet(0) > 0) {
                    IndexedSingleObserver[] observers = (IndexedSingleObserver[])this.second;
                    int n = observers.length;
                    for(int i = 0; i < n; ++i) {
                        IndexedSingleObserver indexedObserver = observers[i];
                        DisposableHelper.dispose(indexedObserver);
                    }
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (kind) {
            case 0: {
                ZipMaybeObserver observer = (ZipMaybeObserver) first;
                // Only the first inner observer is checked; dispose() disposes it together with
                // the second.
                return DisposableHelper.isDisposed((Disposable) observer.get());
            }
            case 1: {
                return this.get() <= 0;
            }
            default: {
                return this.get() <= 0;
            }
        }
    }

    /**
     * Disposes every inner Maybe observer except the one at index n and leaves the counter as it
     * is; with 4 sources and n = 2 it disposes indices 0, 1 and 3.
     */
    public void disposeFrom(int n) {
        IndexedMaybeObserver[] observers = (IndexedMaybeObserver[])this.second;
        int l = observers.length;

        int i;
        for(i = 0; i < n; ++i) {
            IndexedMaybeObserver indexedObserver = observers[i];
            DisposableHelper.dispose(indexedObserver);
        }

        for(i = n + 1; i < l; ++i) {
            IndexedMaybeObserver indexedObserver = observers[i];
            DisposableHelper.dispose(indexedObserver);
        }
    }

    /**
     * Each call counts down once; only the call that takes the counter from 1 to 0 compares, so
     * the predicate runs a single time after both values are in.
     */
    public void drain() {
        final SingleObserver observer = (SingleObserver) this.observer;
        if (decrementAndGet() == 0) {
            final Object obj1 = ((ZipMaybeObserver) first).value;
            final Object obj2 = ((ZipMaybeObserver) second).value;
            // An empty source equals only another empty source: both null gives true, one null
            // gives false, and the predicate is skipped.
            if (obj1 == null || obj2 == null) {
                observer.onSuccess((obj1 == null && obj2 == null));
                return;
            }
            boolean test;
            try {
                final BiPredicate<Object, Object> fn =
                        (BiPredicate<Object, Object>) values;
                test = fn.test(obj1, obj2);
            } catch (final Throwable exc) {
                // Fatal errors such as VirtualMachineError are rethrown; any other predicate
                // failure goes to onError instead of a result.
                Exceptions.throwIfFatal(exc);
                observer.onError(exc);
                return;
            }
            observer.onSuccess(test);
        }
    }

    /**
     * Handles a failure from the Single source at index n. The first such call zeroes the counter,
     * disposes every other inner observer and forwards the error. Errors that arrive after the
     * counter is already zero go to the global RxJavaPlugins handler, so the observer never gets a
     * second terminal event.
     */
    public void innerError(int n, Throwable throwable) {
        if (this.getAndSet(0) > 0) {
            IndexedSingleObserver[] observers = (IndexedSingleObserver[])this.second;
            int l = observers.length;

            int i;
            for(i = 0; i < n; ++i) {
                IndexedSingleObserver indexedObserver = observers[i];
                DisposableHelper.dispose(indexedObserver);
            }

            for(i = n + 1; i < l; ++i) {
                IndexedSingleObserver indexedObserver = observers[i];
                DisposableHelper.dispose(indexedObserver);
            }

            ((SingleObserver) observer).onError(throwable);
        } else {
            RxJavaPlugins.onError(throwable);
        }
    }
}
