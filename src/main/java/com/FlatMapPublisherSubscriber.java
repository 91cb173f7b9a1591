/*
 * Implements a flat map from a Maybe to a Flowable. The object first observes the Maybe; on
 * success it maps the value to a Publisher and subscribes itself to that Publisher. Each item,
 * error and completion from either source then goes straight downstream. The downstream gets this
 * object as its Subscription as soon as the Maybe subscribes, so it can request or cancel before
 * any inner Publisher exists. The atomic reference and the requested counter hold that early
 * demand until the inner Subscription arrives.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlatMapPublisherSubscriber<T, R>
extends AtomicReference<Subscription>
implements FlowableSubscriber<R>,
MaybeObserver<T>,
Subscription {
    public final Subscriber<? super R> downstream;
    public final Function<? super T, ? extends Publisher<? extends R>> mapper;
    /**
     * Demand that builds up before the inner Subscription is set; deferredSetOnce passes it on
     * once that Subscription arrives.
     */
    public final AtomicLong requested;
    public Disposable upstreamDisposable;

    public FlatMapPublisherSubscriber(Subscriber<? super R> subscriber, Function<? super T, ? extends Publisher<? extends R>> function) {
        this.downstream = subscriber;
        this.mapper = function;
        this.requested = new AtomicLong();
    }

    /**
     * SubscriptionHelper.cancel leaves the reference in a cancelled state, so an inner
     * Subscription that arrives later is cancelled at once.
     */
    @Override
    public void cancel() {
        this.upstreamDisposable.dispose();
        SubscriptionHelper.cancel(this);
    }

    /**
     * Handles both an empty Maybe and a finished inner Publisher; either one completes the
     * downstream.
     */
    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        this.downstream.onError(throwable);
    }

    @Override
    public void onNext(R value) {
        this.downstream.onNext(value);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // If a Disposable is already set, validate disposes the new one and returns false, so the
        // downstream is subscribed only once.
        if (DisposableHelper.validate(this.upstreamDisposable, disposable)) {
            this.upstreamDisposable = disposable;
            this.downstream.onSubscribe((Subscription)this);
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        SubscriptionHelper.deferredSetOnce(this, this.requested, subscription);
    }

    /**
     * A mapper that throws or returns null ends the stream with onError; throwIfFatal rethrows
     * fatal errors instead.
     */
    @Override
    public void onSuccess(T value) {
        Publisher publisher;
        try {
            publisher = (Publisher)ObjectHelper.requireNonNull(this.mapper.apply(value), "The mapper returned a null Publisher");
        }
        catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            this.downstream.onError(throwable);
            return;
        }
        // The inner Publisher answers by calling onSubscribe(Subscription), which stores its
        // Subscription and passes on the demand held so far.
        publisher.subscribe((Subscriber)this);
    }

    @Override
    public void request(long l) {
        // Adds to requested while no inner Subscription exists and otherwise requests from it
        // directly; the helper rejects non-positive amounts.
        SubscriptionHelper.deferredRequest(this, this.requested, l);
    }
}
