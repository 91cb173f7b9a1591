/*
 * Relays the player's dropped-video-frame analytics events to the composition player's E member.
 */
package com;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.transformer.CompositionPlayer;

public final class PlayerFrameDropListener implements AnalyticsListener {
    public final CompositionPlayer player;

    @Override // androidx.media3.exoplayer.analytics.AnalyticsListener
    public final void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int i, long j) {
        this.player.E.onDroppedFrames(i, j);
    }

    public PlayerFrameDropListener(CompositionPlayer compositionPlayer) {
        this.player = compositionPlayer;
    }
}
