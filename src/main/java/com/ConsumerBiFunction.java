package com;

import io.reactivex.Emitter;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * Generator step: it hands the emitter to the consumer and returns the state unchanged. Both kind
 * branches behave the same.
 */
public final class ConsumerBiFunction implements BiFunction {
    public final int kind;
    public final Consumer consumer;

    public ConsumerBiFunction(Consumer consumer, int i) {
        this.kind = i;
        this.consumer = consumer;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) throws Exception {
        switch (this.kind) {
            case 0:
                // obj2 must be an Emitter, or the cast throws ClassCastException.
                Emitter emitter = (Emitter) obj2;
                this.consumer.accept(emitter);
                return obj;
            default:
                Emitter emitter2 = (Emitter) obj2;
                this.consumer.accept(emitter2);
                return obj;
        }
    }
}
