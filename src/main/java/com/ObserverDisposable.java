/*
 * A disposable handle whose atomic reference holds the registry it belongs to. Disposing
 * atomically clears that reference and removes the handle from the registry, and the handle counts
 * as disposed exactly when the reference is null.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverDisposable extends AtomicReference<DisposableRegistry> implements Disposable {
    public final Observer observer;

    public ObserverDisposable(Observer observer, DisposableRegistry disposableRegistry) {
        this.observer = observer;
        lazySet(disposableRegistry);
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        // getAndSet makes the removal one-shot: only the first dispose call gets the registry
        // back, and later or concurrent calls see null and do nothing.
        DisposableRegistry registry = getAndSet(null);
        if (registry != null) {
            registry.remove(this);
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        // Also reports disposed when the handle was built with a null registry.
        return get() == null;
    }
}
