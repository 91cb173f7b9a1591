/*
 * Subscribes to a secondary Publisher for one of several parent operators and turns its signals
 * into actions on that parent. kind picks the parent, which is cast from target. Kind 0 delays
 * subscribing a main source, 1 opens a skip gate, 2 and 3 end a take-until early, 4 triggers a
 * Maybe timeout, and any other value reports to a take-until Single. The inherited reference holds
 * this subscriber's own subscription, and SubscriptionHelper.CANCELLED marks it finished. Every
 * onSubscribe branch requests Long.MAX_VALUE once the subscription is accepted, so the secondary
 * source is never throttled.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.HalfSerializer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.Serializable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class SwitchingSubscriber extends AtomicReference<Subscription> implements FlowableSubscriber<Object> {
    // Selects which parent operator this subscriber signals.
    public final int kind;
    /**
     * Holds the parent passed to either constructor; each branch casts it to the type its kind
     * expects, so kind and target must match.
     */
    public final Serializable target;

    public SwitchingSubscriber(Number number, int kind) {
        super();
        this.kind = kind;
        this.target = number;
    }

    public SwitchingSubscriber(AtomicReference atomicReference, int kind) {
        super();
        this.kind = kind;
        this.target = atomicReference;
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        switch (kind) {
            case 0:
                // Completion without an item still starts the main source, unless an earlier item
                // already started it and marked this CANCELLED.
                if (get() != SubscriptionHelper.CANCELLED) {
                    DelayedMainSubscriber mainSubscriber = (DelayedMainSubscriber) this.target;
                    mainSubscriber.main.subscribe(mainSubscriber);
                }
                return;
            case 1:
                ((SkipUntilSubscriber) this.target).gate = true;
                return;
            case 2: {
                TakeUntilSubscriber takeUntilSubscriber = (TakeUntilSubscriber) this.target;
                SubscriptionHelper.cancel(takeUntilSubscriber.upstream);
                // HalfSerializer uses the parent as its work counter and error holder, so this
                // completion cannot overlap a signal from the main source.
                HalfSerializer.onComplete(takeUntilSubscriber.downstream, takeUntilSubscriber, takeUntilSubscriber.error);
                return;
            }
            case 3: {
                TakeUntilMaybeObserver takeUntilObserver = (TakeUntilMaybeObserver) this.target;
                // dispose returns true only for the call that actually disposed the parent, so
                // downstream gets one terminal signal even if the main source ends at the same
                // moment.
                if (DisposableHelper.dispose(takeUntilObserver)) {
                    ((MaybeObserver) takeUntilObserver.downstream).onComplete();
                }
                return;
            }
            case 4: {
                TimeoutMaybeObserver timeoutObserver = (TimeoutMaybeObserver) this.target;
                if (DisposableHelper.dispose(timeoutObserver)) {
                    MaybeSource maybeSource = timeoutObserver.fallback;
                    // The secondary source ending counts as a timeout. Without a fallback,
                    // downstream gets a TimeoutException; otherwise the fallback is subscribed
                    // with the parent's otherObserver.
                    if (maybeSource == null) {
                        timeoutObserver.downstream.onError(new TimeoutException());
                    } else {
                        maybeSource.subscribe((FallbackMaybeObserver) timeoutObserver.otherObserver);
                    }
                }
                return;
            }
            default: {
                Object current = get();
                SubscriptionHelper subscriptionHelper = SubscriptionHelper.CANCELLED;
                if (current != subscriptionHelper) {
                    // lazySet marks this subscriber finished before reporting, so a later onNext
                    // or onComplete from the same source reports nothing more.
                    lazySet(subscriptionHelper);
                    ((TakeUntilSingleObserver) this.target).otherError(new CancellationException());
                }
                return;
            }
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        switch (kind) {
            case 0:
                // Once this subscriber is cancelled, the error has nowhere to go, so it is sent to
                // the global RxJava handler.
                if (get() != SubscriptionHelper.CANCELLED) {
                    ((DelayedMainSubscriber) this.target).downstream.onError(th);
                } else {
                    RxJavaPlugins.onError(th);
                }
                return;
            case 1: {
                SkipUntilSubscriber skipUntilSubscriber = (SkipUntilSubscriber) this.target;
                SubscriptionHelper.cancel(skipUntilSubscriber.upstream);
                // An error from the gate source cancels the main upstream and fails downstream
                // through the same HalfSerializer guard the parent uses.
                HalfSerializer.onError(skipUntilSubscriber.downstream, th, skipUntilSubscriber, skipUntilSubscriber.error);
                return;
            }
            case 2: {
                TakeUntilSubscriber takeUntilSubscriber = (TakeUntilSubscriber) this.target;
                SubscriptionHelper.cancel(takeUntilSubscriber.upstream);
                HalfSerializer.onError(takeUntilSubscriber.downstream, th, takeUntilSubscriber, takeUntilSubscriber.error);
                return;
            }
            case 3: {
                TakeUntilMaybeObserver takeUntilObserver = (TakeUntilMaybeObserver) this.target;
                if (DisposableHelper.dispose(takeUntilObserver)) {
                    ((MaybeObserver) takeUntilObserver.downstream).onError(th);
                } else {
                    RxJavaPlugins.onError(th);
                }
                return;
            }
            case 4: {
                TimeoutMaybeObserver timeoutObserver = (TimeoutMaybeObserver) this.target;
                if (DisposableHelper.dispose(timeoutObserver)) {
                    timeoutObserver.downstream.onError(th);
                } else {
                    RxJavaPlugins.onError(th);
                }
                return;
            }
            default:
                ((TakeUntilSingleObserver) this.target).otherError(th);
                return;
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object t) {
        switch (kind) {
            case 0:
                Subscription subscription = get();
                SubscriptionHelper subscriptionHelper = SubscriptionHelper.CANCELLED;
                if (subscription != subscriptionHelper) {
                    // CANCELLED is set before upstream is cancelled, so a completion that follows
                    // the first item does nothing and the main source is subscribed only once.
                    lazySet(subscriptionHelper);
                    subscription.cancel();
                    DelayedMainSubscriber mainSubscriber = (DelayedMainSubscriber) this.target;
                    mainSubscriber.main.subscribe(mainSubscriber);
                    return;
                }
                return;
            case 1:
                ((SkipUntilSubscriber) this.target).gate = true;
                ((Subscription) get()).cancel();
                return;
            case 2:
                // Cancels this source first, then reuses the kind 2 completion path to cancel the
                // main upstream and complete downstream.
                SubscriptionHelper.cancel(this);
                onComplete();
                return;
            case 3:
                SubscriptionHelper.cancel(this);
                TakeUntilMaybeObserver takeUntilObserver = (TakeUntilMaybeObserver) this.target;
                if (DisposableHelper.dispose(takeUntilObserver)) {
                    ((MaybeObserver) takeUntilObserver.downstream).onComplete();
                    return;
                }
                return;
            case 4:
                ((Subscription) get()).cancel();
                TimeoutMaybeObserver timeoutObserver = (TimeoutMaybeObserver) this.target;
                if (DisposableHelper.dispose(timeoutObserver)) {
                    MaybeSource maybeSource = timeoutObserver.fallback;
                    if (maybeSource == null) {
                        timeoutObserver.downstream.onError(new TimeoutException());
                        return;
                    } else {
                        maybeSource.subscribe((FallbackMaybeObserver) timeoutObserver.otherObserver);
                        return;
                    }
                }
                return;
            default:
                // cancel returns true only when this call moved the reference to CANCELLED, so the
                // parent gets a single CancellationException.
                if (SubscriptionHelper.cancel(this)) {
                    ((TakeUntilSingleObserver) this.target).otherError(new CancellationException());
                    return;
                }
                return;
        }
    }

    @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription subscription) {
        switch (kind) {
            case 0:
                if (SubscriptionHelper.setOnce(this, subscription)) {
                    // Kind 0 requests only when setOnce accepted the subscription. The other kinds
                    // hand the amount to setOnce, which requests it only in that same case.
                    subscription.request(Long.MAX_VALUE);
                    return;
                }
                return;
            case 1:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
            case 2:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
            case 3:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
            case 4:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
            default:
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
                return;
        }
    }
}
