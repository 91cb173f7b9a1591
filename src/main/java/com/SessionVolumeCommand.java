/*
 * Session task that sends one command to a media session binder, chosen by kind: 0 sets playback
 * speed, 1 sets volume, and any other value unmutes. Each call passes the controller's c field and
 * the sequence number seq.
 */
package com;

import android.os.RemoteException;

import androidx.media3.session.IMediaSession;

import com.google.common.base.Preconditions;

public final class SessionVolumeCommand implements SessionTask {
    public final int kind;
    public final androidx.media3.session.c0 controller;
    public final float value;

    public SessionVolumeCommand(androidx.media3.session.c0 controller, float value, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final void run(IMediaSession sessionInterface, int seq) throws RemoteException {
        switch (this.kind) {
            case 0:
                sessionInterface.setPlaybackSpeed(this.controller.c, seq, this.value);
                return;
            case 1:
                sessionInterface.setVolume(this.controller.c, seq, this.value);
                return;
            default:
                androidx.media3.session.c0 controller = this.controller;
                androidx.media3.session.f0 caller = controller.c;
                // Sessions reporting interface version 6 or higher get unmute, while older ones
                // get setVolume with the stored value instead; checkNotNull throws
                // NullPointerException when n is null.
                if (Preconditions.checkNotNull(controller.n).getInterfaceVersion() >= 6) {
                    sessionInterface.unmute(caller, seq);
                } else {
                    sessionInterface.setVolume(caller, seq, this.value);
                }
                return;
        }
    }
}
