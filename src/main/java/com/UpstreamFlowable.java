/*
 * Base for Flowable operators that wrap one upstream Flowable and expose it through source().
 */
package com;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.HasUpstreamPublisher;

import org.reactivestreams.Publisher;

public abstract class UpstreamFlowable extends Flowable implements HasUpstreamPublisher {
    public final Flowable source;

    public UpstreamFlowable(Flowable flowable) {
        // A null source fails here with a NullPointerException whose message is "source is null".
        this.source = ObjectHelper.requireNonNull(flowable, "source is null");
    }

    @Override
    public final Publisher<Object> source() {
        return this.source;
    }
}
