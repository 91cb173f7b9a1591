/*
 * Passes one inner source's items to a host while tracking, through the inherited arbiter, how
 * many requested items have arrived. Each onNext counts one item and hands it to the host. A
 * terminal signal first settles that count with produced. Completion then clears the host's active
 * flag and drains it, and an error goes to innerError.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class ArbiterSubscriber<T> extends SubscriptionArbiter implements FlowableSubscriber<T> {
    public final SubscriberHost parent;
    public long remaining;

    public ArbiterSubscriber(SubscriberHost subscriberHost) {
        super(false);
        this.parent = subscriberHost;
    }

    @Override // org.reactivestreams.Subscriber
    public final void onComplete() {
        long j = this.remaining;
        if (j != 0) {
            this.remaining = 0L;
            produced(j);
        }
        SubscriberHost subscriberHost = this.parent;
        subscriberHost.active = false;
        subscriberHost.drain();
    }

    @Override // org.reactivestreams.Subscriber
    public final void onError(Throwable th) {
        long j = this.remaining;
        if (j != 0) {
            this.remaining = 0L;
            produced(j);
        }
        this.parent.innerError(th);
    }

    @Override // org.reactivestreams.Subscriber
    public final void onNext(T t) {
        this.remaining++;
        this.parent.innerNext(t);
    }
}
