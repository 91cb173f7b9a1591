/*
 * Defers a call into Braze until invoke runs. It captures a Braze instance, an event class and a
 * subscriber, and invoke passes all three to one of two static Braze methods and returns that
 * method's result.
 */
package com;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

public final class BrazeEventSubscriberAction implements Function0 {
    public final int kind;

    public final Braze braze;

    public final Class<?> eventClass;

    public final IEventSubscriber subscriber;

    /**
     * Putting braze first fixes kind 1, which sends invoke to Braze.r1.
     */
    public BrazeEventSubscriberAction(Braze braze, Class<?> eventClass, IEventSubscriber subscriber) {
        this.kind = 1;
        this.braze = braze;
        this.eventClass = eventClass;
        this.subscriber = subscriber;
    }

    /**
     * Putting the subscriber first fixes kind 0, so the argument order alone selects Braze.z2.
     */
    public BrazeEventSubscriberAction(IEventSubscriber subscriber, Braze braze, Class<?> eventClass) {
        this.kind = 0;
        this.subscriber = subscriber;
        this.braze = braze;
        this.eventClass = eventClass;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Braze.z2(this.braze, this.eventClass, this.subscriber);
            default:
                return Braze.r1(this.braze, this.eventClass, this.subscriber);
        }
    }
}
