/*
 * Plays two unrelated roles that share one float field. As a ListenerSet event, it reports the
 * value to a Player.Listener as the volume. As MarqueeSpacing, it turns the same value into a gap
 * in pixels, in a way chosen by kind.
 */
package com;

import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MarqueeSpacingOrVolumeEvent implements MarqueeSpacing, ListenerSet.Event {
    public final float volume;
    public final int kind;

    public MarqueeSpacingOrVolumeEvent(float f, int i) {
        this.kind = i;
        this.volume = f;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        // Every kind, including 0 through the default branch, calls onVolumeChanged with the same
        // value, so kind does not change the event.
        switch (this.kind) {
            case 1:
                listener.onVolumeChanged(this.volume);
                return;
            case 2:
            default:
                listener.onVolumeChanged(this.volume);
                return;
            case 3:
                listener.onVolumeChanged(this.volume);
                return;
        }
    }

    @Override // androidx.compose.foundation.MarqueeSpacing
    public final int calculateSpacing(Density density, int i, int i2) {
        // kind 0 treats the value as a Dp spacing, any other kind as a fraction of the container width
        switch (this.kind) {
            case 0:
                // The value is rounded as Dp using the density; for example, 16 at density 2 gives
                // 32 px.
                return density.roundToPx_0680j_4(this.volume);
            default:
                // i2 is the container width in pixels; for example, 0.5 of a 300 px container
                // gives 150.
                return RoundingUtils.roundToInt(i2 * this.volume);
        }
    }
}
