/*
 * Turns a Maybe's three terminal signals into one Single result for the downstream observer. For
 * variant 0 a success maps to 1L and completion to 0L; for any other variant a success maps to
 * FALSE and completion to TRUE. Errors pass through unchanged. The object also serves as the
 * Disposable handed downstream, forwarding dispose and isDisposed to the upstream subscription.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeToSingleObserver implements MaybeObserver, Disposable {
    // 0: emits the count of items (0 or 1); otherwise emits whether the source was empty.
    public final int variant;
    public final SingleObserver downstream;
    /**
     * Null until onSubscribe, so dispose or isDisposed before that throws NullPointerException. It
     * is replaced by DISPOSED once a terminal signal arrives, after which isDisposed reports true.
     */
    public Disposable upstream;

    public MaybeToSingleObserver(SingleObserver downstream, int variant) {
        this.variant = variant;
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        // Both variants dispose the same way; the switch only mirrors the other methods.
        switch (this.variant) {
            case 0:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
            default:
                this.upstream.dispose();
                this.upstream = DisposableHelper.DISPOSED;
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                return this.upstream.isDisposed();
            default:
                return this.upstream.isDisposed();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.variant) {
            case 0:
                // validate refuses a second subscription while one is held, so downstream sees
                // onSubscribe at most once.
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                }
                return;
            default:
                if (DisposableHelper.validate(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.variant) {
            case 0:
                // Upstream is cleared before downstream is notified. A dispose from inside the
                // downstream handler then hits DISPOSED, a no-op, instead of the finished source.
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(th);
                return;
            default:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onError(th);
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.variant) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                // The item itself is ignored; only the fact that one arrived matters.
                this.downstream.onSuccess(1L);
                return;
            default:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onSuccess(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onSuccess(0L);
                return;
            default:
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onSuccess(Boolean.TRUE);
                return;
        }
    }
}
