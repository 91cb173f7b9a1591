/*
 * Relays a single Maybe result to a downstream observer while a companion upstream holder is kept
 * alongside, and lets at most one terminal signal reach downstream. The wrapper is itself an
 * AtomicReference holding the main upstream Disposable. Kind 1 keeps the companion in a
 * SwitchingSubscriber, which is cancelled as a Subscription; kind 0 keeps it in a
 * DisposableHolder, which is disposed. A third holder, wrapping the downstream observer, exists
 * only when a MaybeSource was supplied. Each terminal callback first releases the companion, then
 * swaps this reference to DISPOSED, and only the call that wins that swap signals downstream.
 */
package com;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeObserverWrapper extends AtomicReference implements MaybeObserver, Disposable {
    public final int kind;
    public final MaybeObserver downstream;
    public final AtomicReference upstreamHolder;
    public final MaybeSource source;
    /**
     * Null when no MaybeSource is given, which is why dispose() checks it before disposing.
     */
    public final AtomicReference otherHolder;

    public MaybeObserverWrapper(MaybeObserver maybeObserver, MaybeSource maybeSource, int kind) {
        super();
        this.kind = kind;
        this.downstream = maybeObserver;
        switch (kind) {
            case 1: {
                this.upstreamHolder = new SwitchingSubscriber(this, 4);
                this.source = maybeSource;
                // This holder is built around the downstream observer, not around this wrapper.
                this.otherHolder = maybeSource != null ? new ObserverDisposableHolder(maybeObserver, 2) : null;
                break;
            }
            default: {
                this.upstreamHolder = new DisposableHolder(this, 3);
                this.source = maybeSource;
                this.otherHolder = maybeSource != null ? new ObserverDisposableHolder(maybeObserver, 1) : null;
                break;
            }
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                // Disposing releases all three references, and DisposableHelper.dispose is
                // idempotent, so dispose() may be called repeatedly or after a terminal event.
                DisposableHelper.dispose(this);
                DisposableHelper.dispose((DisposableHolder) this.upstreamHolder);
                ObserverDisposableHolder other = (ObserverDisposableHolder) this.otherHolder;
                if (other != null) {
                    DisposableHelper.dispose(other);
                }
                break;
            }
            default: {
                DisposableHelper.dispose(this);
                SubscriptionHelper.cancel((SwitchingSubscriber) this.upstreamHolder);
                ObserverDisposableHolder other = (ObserverDisposableHolder) this.otherHolder;
                if (other != null) {
                    DisposableHelper.dispose(other);
                }
                break;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0: {
                // Reads only the main upstream slot; terminal events set it to DISPOSED, so the
                // wrapper also reports itself disposed after it completes.
                return DisposableHelper.isDisposed((Disposable) get());
            }
            default: {
                return DisposableHelper.isDisposed((Disposable) get());
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0: {
                DisposableHelper.dispose((DisposableHolder) this.upstreamHolder);
                DisposableHelper disposed = DisposableHelper.DISPOSED;
                // getAndSet makes the terminal signal one-shot: if dispose() or another terminal
                // event already stored DISPOSED, downstream hears nothing more.
                if (getAndSet(disposed) != disposed) {
                    this.downstream.onComplete();
                }
                break;
            }
            default: {
                SubscriptionHelper.cancel((SwitchingSubscriber) this.upstreamHolder);
                DisposableHelper disposed = DisposableHelper.DISPOSED;
                if (getAndSet(disposed) != disposed) {
                    this.downstream.onComplete();
                }
                break;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0: {
                DisposableHelper.dispose((DisposableHolder) this.upstreamHolder);
                DisposableHelper disposed = DisposableHelper.DISPOSED;
                if (getAndSet(disposed) != disposed) {
                    this.downstream.onError(e);
                } else {
                    // An error that arrives after termination cannot go downstream, so it is sent
                    // to the global RxJava error handler instead of being lost.
                    RxJavaPlugins.onError(e);
                }
                break;
            }
            default: {
                SubscriptionHelper.cancel((SwitchingSubscriber) this.upstreamHolder);
                DisposableHelper disposed = DisposableHelper.DISPOSED;
                if (getAndSet(disposed) != disposed) {
                    this.downstream.onError(e);
                } else {
                    RxJavaPlugins.onError(e);
                }
                break;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (this.kind) {
            case 0: {
                // setOnce accepts only the first Disposable; a later one is disposed and reported
                // by RxJava as a protocol violation.
                DisposableHelper.setOnce(this, d);
                break;
            }
            default: {
                DisposableHelper.setOnce(this, d);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object t) {
        switch (this.kind) {
            case 0: {
                DisposableHelper.dispose((DisposableHolder) this.upstreamHolder);
                DisposableHelper disposed = DisposableHelper.DISPOSED;
                if (getAndSet(disposed) != disposed) {
                    this.downstream.onSuccess(t);
                }
                break;
            }
            default: {
                SubscriptionHelper.cancel((SwitchingSubscriber) this.upstreamHolder);
                DisposableHelper disposed = DisposableHelper.DISPOSED;
                if (getAndSet(disposed) != disposed) {
                    this.downstream.onSuccess(t);
                }
                break;
            }
        }
    }
}
