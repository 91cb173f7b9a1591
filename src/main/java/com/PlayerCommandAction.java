/*
 * Packs a controller and one boolean so that one class serves both as a Dispatchable session
 * command and as a ListenerSet event. As a command, variant 1 sends setShuffleModeEnabled and
 * variant 2 sends setDeviceMuted, while any other value sends setPlayWhenReady. Each command
 * passes controller.c and the given sequence number. As a listener event, every variant reports
 * onDeviceVolumeChanged with controller.q.t as the volume and the boolean as the muted flag.
 */
package com;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.IMediaSession;

public final class PlayerCommandAction implements ListenerSet.Event, Dispatchable {
    public final int variant;
    public final androidx.media3.session.c0 controller;
    public final boolean enabled;

    public PlayerCommandAction(androidx.media3.session.c0 controller, boolean enabled, int variant) {
        this.variant = variant;
        this.controller = controller;
        // The same boolean serves as the shuffle, mute or play-when-ready value depending on
        // variant, and as the muted flag in invoke.
        this.enabled = enabled;
    }

    @Override
    public void invokeOnSession(IMediaSession session, int sequenceNumber) throws RemoteException {
        switch (this.variant) {
            case 1:
                boolean enabled = this.enabled;
                // A RemoteException from the session call is not caught here and propagates to the
                // caller.
                session.setShuffleModeEnabled(controller.c, sequenceNumber, enabled);
                return;
            case 2:
                boolean enabled2 = this.enabled;
                session.setDeviceMuted(controller.c, sequenceNumber, enabled2);
                return;
            default:
                boolean enabled3 = this.enabled;
                session.setPlayWhenReady(controller.c, sequenceNumber, enabled3);
        }
    }

    @Override
    public void invoke(Object target) {
        int variant = this.variant;
        Player.Listener listener = (Player.Listener) target;
        switch (variant) {
            case 0:
                // controller.q.t is read when the event is delivered, not when this object was
                // built, so each listener sees the value current at that moment.
                listener.onDeviceVolumeChanged(this.controller.q.t, this.enabled);
                return;
            default:
                listener.onDeviceVolumeChanged(this.controller.q.t, this.enabled);
        }
    }
}
