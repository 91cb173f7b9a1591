/*
 * Rewraps every rail of a ParallelFlowable so that each downstream subscriber is handed to the
 * source inside a CompletableDisposingSubscriber that shares one CompletableSource. The rail count
 * comes unchanged from the source.
 */
package com;

import io.reactivex.CompletableSource;
import io.reactivex.parallel.ParallelFlowable;

import org.reactivestreams.Subscriber;

public final class ParallelAndThenFlowable extends ParallelFlowable {
    public final CompletableSource other;
    public final ParallelFlowable source;

    public ParallelAndThenFlowable(ParallelFlowable parallelFlowable, CompletableSource completableSource) {
        this.source = parallelFlowable;
        this.other = completableSource;
    }

    @Override
    public final int parallelism() {
        return this.source.parallelism();
    }

    @Override
    public final void subscribe(Subscriber[] subscriberArr) {
        // If validate rejects the array because its length does not equal parallelism(), nothing
        // is subscribed to the source.
        if (validate(subscriberArr)) {
            Subscriber[] subscriberArr2 = new Subscriber[subscriberArr.length];
            int i = 0;
            while (i < subscriberArr.length) {
                // Wrapper i wraps subscriber i, which keeps the rail order, and every wrapper
                // shares the same other source.
                subscriberArr2[i] = new CompletableDisposingSubscriber(this.other, subscriberArr[i]);
                i++;
            }
            this.source.subscribe(subscriberArr2);
        }
    }
}
