/*
 * Adapts a ParallelFlowable to the AutoDispose subscribe proxy. Each subscribe call wraps the
 * source and the completable in a fresh ParallelAndThenFlowable and subscribes the given rail
 * subscribers to it, passing the array through unchanged.
 */
package com;

import com.uber.autodispose.ParallelFlowableSubscribeProxy;

import io.reactivex.CompletableSource;
import io.reactivex.parallel.ParallelFlowable;

import org.reactivestreams.Subscriber;

public final class ScopedParallelSubscribeProxy implements ParallelFlowableSubscribeProxy {
    public final CompletableSource completable;
    public final ParallelFlowable source;

    public ScopedParallelSubscribeProxy(ParallelFlowable source, CompletableSource completable) {
        this.source = source;
        this.completable = completable;
    }

    @Override // com.uber.autodispose.ParallelFlowableSubscribeProxy
    public void subscribe(Subscriber[] subscribers) {
        new ParallelAndThenFlowable(this.source, this.completable).subscribe(subscribers);
    }
}
