/*
 * Extends the compat transport controls class i with the platform
 * MediaController.TransportControls and overrides playback speed and the prepare and play-from-URI
 * calls, each forwarding its arguments unchanged to the inherited field a.
 */
package com;

import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;

public final class TransportControlsAdapter extends android.support.v4.media.session.i {
    @Override // android.support.v4.media.session.i
    public final void setPlaybackSpeed(float speed) {
        // Zero is rejected with IllegalArgumentException before anything reaches a; every other
        // value, negatives included, is forwarded.
        if (speed == 0.0f) {
            throw new IllegalArgumentException("speed must not be zero");
        }
        a.setPlaybackSpeed(speed);
    }

    @Override // android.support.v4.media.session.i
    public final void prepare() {
        a.prepare();
    }

    @Override // android.support.v4.media.session.i
    public final void prepareFromMediaId(String str, Bundle bundle) {
        a.prepareFromMediaId(str, bundle);
    }

    @Override // android.support.v4.media.session.i
    public final void prepareFromSearch(String str, Bundle bundle) {
        a.prepareFromSearch(str, bundle);
    }

    @Override // android.support.v4.media.session.i
    public final void prepareFromUri(Uri uri, Bundle bundle) {
        a.prepareFromUri(uri, bundle);
    }

    @Override // android.support.v4.media.session.i
    public final void playFromUri(Uri uri, Bundle bundle) {
        a.playFromUri(uri, bundle);
    }

    /**
     * The controls go straight to the superclass constructor; this class keeps no state of its
     * own.
     */
    public TransportControlsAdapter(MediaController.TransportControls transportControls) {
        super(transportControls);
    }
}
