/*
 * Routes events delivered through the Braze IEventSubscriber interface to one of three static
 * handlers on a BrazeInAppMessageManager. The constructor's integer fixes which handler, and so
 * which event class, this instance serves.
 */
package com;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class BrazeInAppMessageSubscriber implements IEventSubscriber {
    public final int type;
    /**
     * Passed as the first argument to whichever static handler the type selects.
     */
    public final BrazeInAppMessageManager manager;

    public BrazeInAppMessageSubscriber(BrazeInAppMessageManager brazeInAppMessageManager, int i) {
        this.type = i;
        this.manager = brazeInAppMessageManager;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        // Type 0 casts to BrazeUserChangeEvent, 1 to SdkDataWipeEvent, and any other value to
        // InAppMessageEvent; registering for a mismatched event class makes the cast throw
        // ClassCastException.
        switch (this.type) {
            case 0:
                BrazeInAppMessageManager.J(this.manager, (BrazeUserChangeEvent) obj);
                return;
            case 1:
                BrazeInAppMessageManager.c0(this.manager, (SdkDataWipeEvent) obj);
                return;
            default:
                BrazeInAppMessageManager.r(this.manager, (InAppMessageEvent) obj);
                return;
        }
    }
}
