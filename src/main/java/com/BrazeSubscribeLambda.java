/*
 * Holds an event class, a subscriber and a flag, and on invoke passes all three to one of two
 * static Braze methods chosen by kind.
 */
package com;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

public final class BrazeSubscribeLambda implements Function0 {
    public final int kind; public final Class type; public final IEventSubscriber subscriber; public final boolean flag;

    public BrazeSubscribeLambda(Class type, IEventSubscriber subscriber, boolean flag, int kind) {
        this.kind = kind;
        this.type = type;
        this.subscriber = subscriber;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls f1; any other kind calls q0, and the result is returned as is.
        switch (this.kind) {
            case 0:
                return Braze.f1(this.type, this.subscriber, this.flag);
            default:
                return Braze.q0(this.type, this.subscriber, this.flag);
        }
    }
}
