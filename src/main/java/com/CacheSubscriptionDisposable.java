/*
 * Ties one downstream observer to a CompletableCache as a Disposable whose own AtomicBoolean value
 * is the disposed flag. dispose sets that flag and then calls the cache's d with this object.
 */
package com;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableCache;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheSubscriptionDisposable extends AtomicBoolean implements Disposable {
    public final CompletableCache cache;
    public final CompletableObserver downstream;

    public CacheSubscriptionDisposable(CompletableCache cache, CompletableObserver downstream) {
        super();
        this.cache = cache;
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of several repeated or concurrent dispose calls reach
        // the cache.
        if (compareAndSet(false, true)) {
            this.cache.d(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
