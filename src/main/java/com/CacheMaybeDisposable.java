/*
 * Ties one downstream MaybeObserver to the MaybeCache it watches; the stored cache reference
 * doubles as the disposed flag, with null meaning disposed.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.maybe.MaybeCache;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheMaybeDisposable
extends AtomicReference<MaybeCache>
implements Disposable {
    public final MaybeObserver downstream;

    public CacheMaybeDisposable(MaybeObserver maybeObserver, MaybeCache maybeCache) {
        super(maybeCache);
        this.downstream = maybeObserver;
    }

    @Override
    public void dispose() {
        // getAndSet lets only the first dispose call see the cache and remove this observer from
        // it; later or racing calls find null and do nothing.
        MaybeCache maybeCache = (MaybeCache)this.getAndSet(null);
        if (maybeCache != null) {
            maybeCache.remove(this);
        }
    }

    @Override
    public boolean isDisposed() {
        boolean bl = this.get() == null;
        return bl;
    }
}
