/*
 * Captures a device volume level and mute flag, so that a listener set can deliver the same change
 * to each Player.Listener through invoke.
 */
package com;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class DeviceVolumeEvent implements ListenerSet.Event {

    public final int volume;

    public final boolean muted;

    public DeviceVolumeEvent(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onDeviceVolumeChanged(this.volume, this.muted);
    }
}
