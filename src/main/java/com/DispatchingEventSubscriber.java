/*
 * Event subscriber that routes each triggered event to one of five static handlers, chosen by the
 * type given at construction. The stored target and the incoming event are cast to that handler's
 * parameter types.
 */
package com;

import com.braze.events.BannerDismissedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.banners.BannerView;

public final class DispatchingEventSubscriber implements IEventSubscriber {
    public final int type;
    public final Object target;

    public DispatchingEventSubscriber(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void trigger(Object obj) {
        // A type paired with the wrong target or event class fails with ClassCastException here,
        // not at construction.
        switch (this.type) {
            case 0:
                BannerView.d((BannerView) this.target, (BannerDismissedEvent) obj);
                return;
            case 1:
                bo.app.mg.a((bo.app.mg) this.target, (bo.app.dg) obj);
                return;
            case 2:
                bo.app.q5.a((bo.app.q5) this.target, (bo.app.o5) obj);
                return;
            case 3:
                bo.app.qc.a((bo.app.qc) this.target, (bo.app.rc) obj);
                return;
            // Every type other than 0 to 3 lands on this handler.
            default:
                bo.app.y1.a((bo.app.y1) this.target, (bo.app.xe) obj);
                return;
        }
    }
}
