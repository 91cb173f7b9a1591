/*
 * Carries a surface width and height and delivers them through three callback types. It goes to a
 * Player.Listener as a listener set event, to a controller's P method, and to a session legacy
 * stub along with a sequence number.
 */
package com;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SurfaceSizeChangedEvent implements ListenerSet.Event, SessionControllerListener, SessionAction {
    public final int variant;
    public final int width;
    public final int height;

    public SurfaceSizeChangedEvent(int width, int height, int variant) {
        this.variant = variant;
        this.width = width;
        this.height = height;
    }

    public final void runOnController(androidx.media3.session.c0 controller) {
        controller.P(this.width, this.height);
    }

    public final void applyToSession(androidx.media3.session.r0 sessionLegacyStub, int sequence) throws RemoteException {
        sessionLegacyStub.onSurfaceSizeChanged(sequence, this.width, this.height);
    }

    public final void invoke(Object obj) {
        // Both branches make the same onSurfaceSizeChanged call, so the variant value does not
        // change what the listener receives.
        switch (this.variant) {
            case 0:
                ((Player.Listener) obj).onSurfaceSizeChanged(this.width, this.height);
                return;
            default:
                ((Player.Listener) obj).onSurfaceSizeChanged(this.width, this.height);
                return;
        }
    }
}
