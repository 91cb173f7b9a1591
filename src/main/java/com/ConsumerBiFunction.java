/*
 * Adapts a Consumer of an Emitter into a BiFunction that hands its second argument to the consumer
 * and returns its first argument, so the state value passes through every call untouched.
 */
package com;

import io.reactivex.Emitter;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public final class ConsumerBiFunction implements BiFunction {
    public final int kind;
    public final Consumer consumer;

    public ConsumerBiFunction(Consumer consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object state, Object emitterArg) throws Exception {
        switch (this.kind) {
            case 0:
                // emitterArg must be an Emitter, or the cast throws ClassCastException.
                Emitter emitter = (Emitter) emitterArg;
                this.consumer.accept(emitter);
                // An exception from accept propagates to the caller, and state is returned only
                // after accept completes.
                return state;
            default:
                Emitter emitter2 = (Emitter) emitterArg;
                this.consumer.accept(emitter2);
                return state;
        }
    }
}
