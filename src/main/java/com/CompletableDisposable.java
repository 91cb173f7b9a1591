/*
 * Links one CompletableObserver to its parent CompletableSubject, holding the parent in the atomic
 * reference so that disposal detaches from it at most once.
 */
package com;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.CompletableSubject;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableDisposable extends AtomicReference implements Disposable {
    public final CompletableObserver observer;

    public CompletableDisposable(CompletableObserver completableObserver, CompletableSubject parent) {
        this.observer = completableObserver;
        lazySet(parent);
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        // getAndSet makes dispose idempotent: only the first caller sees the parent and passes
        // this object to its d method, and later calls find null.
        CompletableSubject completableSubject = (CompletableSubject) getAndSet(null);
        if (completableSubject != null) {
            completableSubject.d(this);
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        // Disposed means the parent reference has been cleared.
        return get() == null;
    }
}
