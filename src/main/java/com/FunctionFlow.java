/*
 * Cold flow whose collection invokes the stored producer with the collector and continuation, so
 * every collect runs the producer again from the start.
 */
package com;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FunctionFlow extends AbstractFlow {
    public final Function2 producer;

    public FunctionFlow(Function2 producer) {
        this.producer = producer;
    }

    @Override // kotlinx.coroutines.flow.AbstractFlow
    public final Object collectSafely(FlowCollector flowCollector, Continuation continuation) {
        Object invoke = this.producer.invoke(flowCollector, continuation);
        // The suspension marker is passed back so that the caller suspends; any completed result
        // is replaced by Unit, which collect must produce.
        return invoke == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? invoke : Unit.INSTANCE;
    }
}
