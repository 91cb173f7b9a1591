/*
 * Subscribes to a Flowable, requests everything, and turns its stream into one Maybe or Single
 * result, with the mode fixed by the constructor. Mode 0 keeps the newest item and on completion
 * emits it or completes empty. Mode 1 adds every item to a caller-supplied collection and emits
 * that collection. Mode 2 waits for the first item or for completion, cancels the Flowable, and
 * subscribes the stored MaybeSource through an ObserverDisposableHolder. The instance is both the
 * subscriber and the Disposable handed downstream.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collection;

import org.reactivestreams.Subscription;

/** Flowable subscriber feeding a Maybe or Single observer; the behaviour is chosen by mode. */
public final class MultiModeSubscriber implements FlowableSubscriber, Disposable {
    /**
     * 0, 1 or 2 as set by the constructors; each switch treats any value other than 0 or 1 as mode
     * 2.
     */
    public final int mode;
    /**
     * Null until onSubscribe. It becomes SubscriptionHelper.CANCELLED on dispose or on any
     * terminal event, and that sentinel is what isDisposed checks in modes 0 and 1.
     */
    public Subscription upstream;
    /**
     * A MaybeObserver in mode 0, a SingleObserver in mode 1, and in mode 2 an
     * ObserverDisposableHolder that carries the observer.
     */
    public final Object downstream;
    /**
     * The last item in mode 0, the collection being filled in mode 1, or the MaybeSource still to
     * subscribe in mode 2; it is cleared once used.
     */
    public Object pending;

    
    // Emits the last item, if any, to a MaybeObserver
    public MultiModeSubscriber(MaybeObserver actual) {
        this.mode = 0;
        this.downstream = actual;
    }

    
    // Collects all items into the collection and emits it to a SingleObserver
    public MultiModeSubscriber(SingleObserver actual, Collection start) {
        this.mode = 1;
        this.downstream = actual;
        this.pending = start;
    }
    

    // Subscribes to the source once the upstream emits or completes
    public MultiModeSubscriber(MaybeObserver actual, MaybeSource source) {
        this.mode = 2;
        // The MaybeSource later subscribes this holder, not the raw observer, so the holder also
        // acts as the Disposable reference that dispose and isDisposed use.
        this.downstream = new ObserverDisposableHolder(actual, 0);
        this.pending = source;
    }

    @Override
    public void dispose() {
        switch (mode) {
            case 0:
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                break;
            case 1:
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                break;
            default:
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                // Also disposes whatever the MaybeSource subscription stored in the holder, which
                // covers the time after the switch to the source.
                DisposableHelper.dispose((ObserverDisposableHolder)downstream);
                break;
        }
    }

    @Override
    public boolean isDisposed() {
        switch (mode) {
            case 0:
                return upstream == SubscriptionHelper.CANCELLED;
            case 1:
                return upstream == SubscriptionHelper.CANCELLED;
            default:
                // Reads the holder rather than upstream, because upstream is already CANCELLED
                // once the source has been subscribed.
                return DisposableHelper.isDisposed((Disposable)((ObserverDisposableHolder)downstream).get());
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        switch (mode) {
            case 0:
                // validate rejects a Subscription when upstream is already set, so a repeated
                // onSubscribe leaves the first one in place.
                if (SubscriptionHelper.validate(this.upstream, s)) {
                    this.upstream = s;
                    ((MaybeObserver)downstream).onSubscribe(this);
                    // The unbounded request comes only after downstream has this object as its
                    // Disposable, so it can dispose before any item arrives.
                    s.request(Long.MAX_VALUE);
                }
                break;
            case 1:
                if (SubscriptionHelper.validate(this.upstream, s)) {
                    this.upstream = s;
                    ((SingleObserver)downstream).onSubscribe(this);
                    s.request(Long.MAX_VALUE);
                }
                break;
            default:
                if (SubscriptionHelper.validate(this.upstream, s)) {
                    this.upstream = s;
                    ((ObserverDisposableHolder)downstream).observer.onSubscribe(this);
                    s.request(Long.MAX_VALUE);
                }
                break;
        }
    }

    @Override
    public void onNext(Object v) {
        switch (mode) {
            case 0:
                // Each item overwrites the previous one: for items 1, 2, 3, only 3 is emitted on
                // completion.
                this.pending = v;
                break;
            case 1:
                ((Collection)pending).add(v);
                break;
            default:
                // Only the first item matters. It is dropped, the Flowable is cancelled and the
                // stored source takes over; the CANCELLED check turns later items into no-ops.
                if (this.upstream != SubscriptionHelper.CANCELLED) {
                    Subscription subscriber = this.upstream;
                    subscriber.cancel();
                    this.upstream = SubscriptionHelper.CANCELLED;
                    MaybeSource source = (MaybeSource)this.pending;
                    this.pending = null;  
                    source.subscribe((ObserverDisposableHolder)downstream);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (mode) {
            case 0:
                // Modes 0 and 1 forward errors without checking whether upstream was already
                // cancelled.
                this.upstream = SubscriptionHelper.CANCELLED;
                this.pending = null;
                ((MaybeObserver)this.downstream).onError(e);
                break;
            case 1:
                this.pending = null;
                this.upstream = SubscriptionHelper.CANCELLED;
                ((SingleObserver)this.downstream).onError(e);
                break;
            default: {
                if (this.upstream != SubscriptionHelper.CANCELLED) {
                    this.upstream = SubscriptionHelper.CANCELLED;
                    ((ObserverDisposableHolder)this.downstream).observer.onError(e);
                } else {
                    // An error arriving after the switch to the source goes to the global RxJava
                    // handler instead of the observer.
                    RxJavaPlugins.onError(e);
                }
                break;
            }
        }
    }

    @Override
    public void onComplete() {
        switch (mode) {
            case 0:
                {
                    MaybeObserver observer = (MaybeObserver)this.downstream;
                    this.upstream = SubscriptionHelper.CANCELLED;
                    Object v = this.pending;
                    // A null pending value means no item arrived, so the Maybe completes empty.
                    if (v != null) {
                        this.pending = null;
                        observer.onSuccess(v);
                    } else {
                        observer.onComplete();
                    }
                    break;
                }
            case 1:
                this.upstream = SubscriptionHelper.CANCELLED;
                ((SingleObserver)downstream).onSuccess((Collection)pending);
                break;
            default:
                // Completion without an item also switches to the source. Both paths set CANCELLED
                // first, so the source is subscribed at most once.
                if (this.upstream != SubscriptionHelper.CANCELLED) {
                    this.upstream = SubscriptionHelper.CANCELLED;
                    MaybeSource source = (MaybeSource)this.pending;
                    this.pending = null;
                    source.subscribe((ObserverDisposableHolder)downstream);
                }
                break;
        }
    }
}
