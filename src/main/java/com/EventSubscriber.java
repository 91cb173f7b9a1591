/*
 * Adapts one handler object to an event-subscriber callback. The variant fixed at construction
 * chooses the type the incoming event is cast to, and the event is then passed with the handler to
 * the static g6.a overload for that type.
 */
package com;

import com.braze.events.IEventSubscriber;

import bo.app.af;
import bo.app.cf;
import bo.app.db;
import bo.app.g6;
import bo.app.u5;

public final class EventSubscriber implements IEventSubscriber {
    public final int variant;
    public final g6 handler;

    public EventSubscriber(g6 handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final void trigger(Object event) {
        int i = this.variant;
        g6 target = this.handler;
        switch (i) {
            case 0:
                g6.a(target, (af) event);
                return;
            case 1:
                g6.a(target, (cf) event);
                return;
            case 2:
                g6.a(target, (db) event);
                return;
            // Variant 3 and any other unlisted value cast to u5; an event of another type fails
            // the cast.
            default:
                g6.a(target, (u5) event);
                return;
        }
    }
}
