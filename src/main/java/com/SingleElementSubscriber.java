/*
 * Reduces an upstream Flowable to at most one value. It requests everything and stores the first
 * item. A second item fails the stream with IllegalArgumentException. On completion it emits the
 * stored value, the default, or a terminal signal. The done flag turns later upstream signals into
 * no-ops, and late errors go to RxJavaPlugins.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final
class SingleElementSubscriber extends DeferredScalarSubscription
		implements FlowableSubscriber {

	public final Object defaultValue;

	public final boolean hasDefault;

	public Subscription upstream;

	public boolean done;

	public SingleElementSubscriber(Subscriber actual, Object defaultValue, boolean hasDefault) {
		super(actual);
		this.defaultValue = defaultValue;
		this.hasDefault = hasDefault;
	}

	@Override
	public void onSubscribe(Subscription s) {
		if (SubscriptionHelper.validate(this.upstream, s)) {
			this.upstream = s;

			downstream.onSubscribe(this);

			s.request(Long.MAX_VALUE);
		}
	}

	@Override
	public void onNext(Object t) {
		if (done) {
			return;
		}
		// A second item cancels upstream before the error is sent downstream, so no further items
		// arrive.
		if (value != null) {
			done = true;
			upstream.cancel();
			downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
			return;
		}
		value = t;
	}

	@Override
	public void onError(Throwable t) {
		if (done) {
			RxJavaPlugins.onError(t);
			return;
		}
		done = true;
		downstream.onError(t);
	}

	@Override
	public void onComplete() {
		if (done) {
			return;
		}
		done = true;
		Object v = value;
		value = null;
		if (v == null) {
			v = defaultValue;
		}
		if (v == null) {
			// When there is no item and the default is null, a set hasDefault flag yields
			// NoSuchElementException, and a clear flag completes empty.
			if (hasDefault) {
				downstream.onError(new NoSuchElementException());
			} else {
				downstream.onComplete();
			}
		} else {
			complete(v);
		}
	}

	@Override
	public void cancel() {
		super.cancel();
		upstream.cancel();
	}
}
