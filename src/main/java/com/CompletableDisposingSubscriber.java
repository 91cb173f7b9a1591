/*
 * Forwards items from a reactive-streams upstream to a downstream subscriber while an inner
 * observer is subscribed to a completable source, and keeps onNext from overlapping a terminal
 * signal. onSubscribe registers the inner observer, subscribes it to the completable, then stores
 * the upstream subscription and hands over the demand the downstream requested earlier. The
 * integer this class extends counts emissions in flight. onNext moves it from 0 to 1, and a
 * terminal signal arriving meanwhile only increments it, so the emitting thread delivers that
 * terminal afterwards. Disposal is marked by the CANCELLED sentinel in the subscription reference.
 */
package com;

import com.uber.autodispose.observers.AutoDisposingSubscriber;

import io.reactivex.CompletableSource;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class CompletableDisposingSubscriber extends AtomicInteger implements AutoDisposingSubscriber {
    public final CompletableSource completableSource;
    public final Subscriber downstream;
    /**
     * Keeps the terminal error; once it has terminated, tryAdd refuses further errors.
     */
    public final ErrorCollector errors = new ErrorCollector();
    /**
     * Demand from request is kept here until upstream is set, and it is passed together with
     * upstream to both deferredRequest and deferredSetOnce.
     */
    public final AtomicLong requested = new AtomicLong();
    public final AtomicReference otherObserver = new AtomicReference();
    public final AtomicReference subscription = new AtomicReference();
    public final AtomicReference upstream = new AtomicReference();

    public CompletableDisposingSubscriber(CompletableSource completableObserver, Subscriber subscriber) {
        this.completableSource = completableObserver;
        this.downstream = subscriber;
    }

    public void cancel() {
        DisposableRefs.dispose(this.otherObserver);
        SubscriptionRefs.cancel(this.subscription);
    }

    public void dispose() {
        cancel();
    }

    public Subscriber delegateSubscriber() {
        return this.downstream;
    }

    public boolean isDisposed() {
        // Disposed exactly when the subscription reference holds CANCELLED, which both terminal
        // methods store.
        return this.subscription.get() == SubscriptionRefs.CANCELLED;
    }

    public void onComplete() {
        if (!isDisposed()) {
            this.subscription.lazySet(SubscriptionRefs.CANCELLED);
            DisposableRefs.dispose(this.otherObserver);
            // Only the thread that finds the counter at 0 delivers the terminal signal; if onNext
            // is running, it sees the raised count and delivers the signal itself.
            if (getAndIncrement() == 0) {
                Throwable terminalError = this.errors.terminate();
                Subscriber subscriber = this.downstream;
                if (terminalError != null) {
                    subscriber.onError(terminalError);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    public void onError(Throwable error) {
        if (!isDisposed()) {
            this.subscription.lazySet(SubscriptionRefs.CANCELLED);
            DisposableRefs.dispose(this.otherObserver);
            ErrorCollector collector = this.errors;
            // tryAdd fails once the collector has terminated, and such late errors go to the
            // global RxJavaPlugins handler instead of downstream.
            if (collector.tryAdd(error)) {
                if (getAndIncrement() == 0) {
                    this.downstream.onError(collector.terminate());
                    return;
                }
                return;
            }
            RxJavaPlugins.onError(error);
        }
    }

    public void onNext(Object t) {
        // An item is dropped, not queued, when an emission or a terminal signal already holds the
        // counter.
        if (!isDisposed() && get() == 0 && compareAndSet(0, 1)) {
            Subscriber subscriber = this.downstream;
            subscriber.onNext(t);
            // A non-zero result means a terminal signal arrived during onNext, so it is delivered
            // here and the subscription is then marked cancelled.
            if (decrementAndGet() != 0) {
                Throwable terminalError = this.errors.terminate();
                if (terminalError != null) {
                    subscriber.onError(terminalError);
                } else {
                    subscriber.onComplete();
                }
                this.subscription.lazySet(SubscriptionRefs.CANCELLED);
                DisposableRefs.dispose(this.otherObserver);
            }
        }
    }

    public void onSubscribe(Subscription s) {
        InnerObserver innerObserver = new InnerObserver(4, this);
        // When setOnce returns false, nothing else runs: s is neither stored nor cancelled.
        if (CertificateFactoryBase.setOnce(this.otherObserver, innerObserver, CompletableDisposingSubscriber.class)) {
            this.downstream.onSubscribe(this);
            this.completableSource.subscribe(innerObserver);
            MapFetcher.requireNonNull(s, "next is null");
            while (true) {
                AtomicReference atomicReference = this.subscription;
                if (atomicReference.compareAndSet(null, s)) {
                    // Passes s and the demand accumulated so far to deferredSetOnce, which works
                    // on the same pair that request uses.
                    SubscriptionRefs.deferredSetOnce(this.upstream, this.requested, s);
                    return;
                } else if (atomicReference.get() != null) {
                    // A subscription that is already present means either disposal came first,
                    // which stays silent, or s is a second subscription, which is reported; in
                    // both cases s is cancelled.
                    s.cancel();
                    if (atomicReference.get() != SubscriptionRefs.CANCELLED) {
                        CertificateFactoryBase.reportDoubleSubscription(CompletableDisposingSubscriber.class);
                        return;
                    }
                    return;
                }
            }
        }
    }

    public void request(long j) {
        SubscriptionRefs.deferredRequest(this.upstream, this.requested, j);
    }
}
