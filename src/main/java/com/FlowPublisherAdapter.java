/*
 * Exposes a java.util.concurrent.Flow publisher as a Reactive Streams publisher by wrapping each
 * subscriber in ReactiveSubscriberAdapter. A null subscriber is passed through unwrapped, so the
 * delegate's own null handling applies.
 */
package com;

import java.util.concurrent.Flow;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowPublisherAdapter implements Publisher {
    public final Flow.Publisher delegate;

    public FlowPublisherAdapter(Flow.Publisher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void subscribe(Subscriber subscriber) {
        this.delegate.subscribe(subscriber == null ? null : new ReactiveSubscriberAdapter(subscriber));
    }
}
