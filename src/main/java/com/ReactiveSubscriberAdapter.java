/*
 * Adapts a Reactive Streams subscriber so it can subscribe to a java.util.concurrent.Flow
 * publisher. onNext, onError and onComplete forward directly, and onSubscribe wraps the Flow
 * subscription on the way through.
 */
package com;

import java.util.concurrent.Flow;

import org.reactivestreams.Subscriber;

public final class ReactiveSubscriberAdapter implements Flow.Subscriber {
   public final Subscriber delegate;

   public ReactiveSubscriberAdapter(Subscriber delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onComplete() {
      this.delegate.onComplete();
   }

   @Override
   public final void onError(Throwable error) {
      this.delegate.onError(error);
   }

   @Override
   public final void onNext(Object item) {
      this.delegate.onNext(item);
   }

   @Override
   public final void onSubscribe(Flow.Subscription subscription) {
      Subscriber target = this.delegate;
      Object wrapped;
      // A null subscription is passed on as null instead of being wrapped.
      if (subscription == null) {
         wrapped = null;
      } else {
         // FlowSubscriptionAdapter wraps the Flow subscription, and the cast below requires it to
         // be a Reactive Streams Subscription.
         wrapped = new FlowSubscriptionAdapter(subscription);
      }

      target.onSubscribe((org.reactivestreams.Subscription)wrapped);
   }
}
