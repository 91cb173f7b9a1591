/*
 * Forwards Braze events to one owner object. The kind, fixed in the constructor, decides which
 * type the event is cast to and so which g8.a overload receives the owner and the event.
 */
package com;

import com.braze.events.IEventSubscriber;

public final class BrazeEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final bo.app.g8 owner;

    public BrazeEventSubscriber(final bo.app.g8 owner, final int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final void trigger(final Object o) {
        switch (this.kind) {
            case 0:
                bo.app.g8.a(this.owner, (bo.app.o3)o);
                break;
            case 1:
                bo.app.g8.a(this.owner, (bo.app.ad)o);
                break;
            case 2:
                bo.app.g8.a(this.owner, (bo.app.zc)o);
                break;
            case 3:
                bo.app.g8.a(this.owner, (bo.app.j8)o);
                break;
            // Every kind other than 0 to 3 ends up here, so the event is cast to i8; an event of
            // another type then throws ClassCastException.
            default:
                bo.app.g8.a(this.owner, (bo.app.i8)o);
                break;
        }
    }
}
