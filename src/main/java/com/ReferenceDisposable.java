/*
 * A Disposable that holds one resource in an atomic reference and releases it at most once.
 * dispose swaps the reference to null, and only the caller that gets the non-null value releases
 * it. Variant 0 runs it as an Action, variant 1 runs it as a Runnable, and any other variant
 * cancels it as a Subscription.
 */
package com;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class ReferenceDisposable extends AtomicReference implements Disposable {
    public final int variant;

    public ReferenceDisposable(Object value, int variant) {
        // A null resource is rejected at construction, so a null reference is read as disposed.
        super(ObjectHelper.requireNonNull(value, "value is null"));
        this.variant = variant;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        Object andSet;
        // The plain get check skips the atomic swap when the resource is already gone. getAndSet
        // ensures that only one of several racing callers receives it.
        if (get() == null || (andSet = getAndSet(null)) == null) {
            return;
        }
        switch (this.variant) {
            case 0:
                try {
                    ((Action) andSet).run();
                    return;
                } catch (Throwable th) {
                    // Any failure from the Action is passed to wrapOrThrow, and whatever that
                    // returns is thrown.
                    throw ExceptionHelper.wrapOrThrow(th);
                }
            case 1:
                ((Runnable) andSet).run();
                return;
            default:
                ((Subscription) andSet).cancel();
                return;
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override // java.util.concurrent.atomic.AtomicReference
    public String toString() {
        switch (this.variant) {
            case 1:
                // Only variant 1 has its own text, which shows the disposed flag and the held
                // Runnable, or null once disposed.
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }
}
