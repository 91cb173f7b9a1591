/*
 * Wraps a fusable conditional subscriber to run side-effect callbacks for each item, error and
 * completion, plus an after-terminate action, around forwarding each signal downstream. Unfused
 * signals pass through the onNext, onError and onComplete overrides; when the upstream queue is
 * fused, items instead flow through poll, where the same callbacks run on each drained value. A
 * callback failure during normal delivery goes to fail, while failures after the downstream has
 * terminated go to RxJavaPlugins.onError.
 */
package com;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

public final class FuseableConditionalDoOnEachSubscriber extends BasicFuseableConditionalSubscriber {
    public final Action onAfterTerminateAction;
    public final Action onCompleteAction;
    public final Consumer onErrorConsumer;
    public final Consumer onNextConsumer;

    public FuseableConditionalDoOnEachSubscriber(ConditionalSubscriber conditionalSubscriber, Consumer onNext, Consumer onError, Action onComplete, Action onAfterTerminate) {
        super(conditionalSubscriber);
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onAfterTerminateAction = onAfterTerminate;
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        if (this.done) {
            return;
        }
        try {
            // The completion callback runs before done is set, so a failure here can still be
            // reported through fail instead of completing.
            this.onCompleteAction.run();
        } catch (Throwable th) {
            fail(th);
            return;
        }
        Object obj = this.downstream;
        // done is set before signalling downstream so any later signal is ignored.
        this.done = true;
        ((Subscriber) obj).onComplete();
        try {
            // Downstream has already terminated, so an after-terminate failure can only go to the
            // global error handler.
            this.onAfterTerminateAction.run();
        } catch (Throwable th1) {
            Exceptions.throwIfFatal(th1);
            RxJavaPlugins.onError(th1);
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        boolean z = this.done;
        Subscriber subscriber = this.downstream;
        if (z) {
            // A second terminal signal is not forwarded; it goes to the global handler.
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        Throwable error = th;
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th1) {
            Exceptions.throwIfFatal(th1);
            // If the error callback itself throws, downstream receives both errors, the original
            // first.
            error = new CompositeException(th, th1);
        }
        subscriber.onError(error);
        try {
            this.onAfterTerminateAction.run();
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            RxJavaPlugins.onError(th2);
        }
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        int mode = this.sourceMode;
        Subscriber subscriber = this.downstream;
        // In a fusion mode the downstream drains values through poll, so a null is forwarded as
        // the signal and onNextConsumer is not called here.
        if (mode != 0) {
            subscriber.onNext(null);
            return;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable th) {
            fail(th);
            return;
        }
        subscriber.onNext(obj);
    }

    @Override // io.reactivex.internal.fuseable.QueueSubscription
    public final Object poll() throws Exception {
        Consumer consumer = this.onErrorConsumer;
        Object poll;
        try {
            poll = this.qs.poll();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            try {
                consumer.accept(th);
            } catch (Throwable th1) {
                throw new CompositeException(th, th1);
            }
            // After the error callback has seen the upstream failure, the original throwable is
            // rethrown.
            throw ExceptionHelper.throwIfThrowable(th);
        }
        Action action = this.onAfterTerminateAction;
        if (poll != null) {
            try {
                this.onNextConsumer.accept(poll);
            } catch (Throwable th) {
                try {
                    Exceptions.throwIfFatal(th);
                    try {
                        consumer.accept(th);
                    } catch (Throwable th1) {
                        throw new CompositeException(th, th1);
                    }
                    throw ExceptionHelper.throwIfThrowable(th);
                } finally {
                    // The after-terminate action runs after each polled item, whether or not the
                    // item callback failed.
                    action.run();
                }
            }
            action.run();
            return poll;
        }
        // Synchronous fusion: an empty poll means the source has completed.
        if (this.sourceMode == 1) {
            this.onCompleteAction.run();
            action.run();
        }
        // In other modes a null just means no item is available yet.
        return poll;
    }

    @Override // io.reactivex.internal.fuseable.ConditionalSubscriber
    public final boolean tryOnNext(Object obj) {
        if (this.done) {
            return false;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable th) {
            fail(th);
            return false;
        }
        // Returns the downstream's answer; false when already done or when the item callback
        // failed.
        return this.downstream.tryOnNext(obj);
    }
}
