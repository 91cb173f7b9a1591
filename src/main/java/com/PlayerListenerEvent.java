/*
 * Carries one player state snapshot and a reason. When ListenerSet invokes it on each listener, it
 * calls the Player.Listener method that eventType selects, using values from that snapshot.
 */
package com;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerListenerEvent implements ListenerSet.Event {
    /**
     * 0 means play-when-ready changed, 1 means the timeline changed, and any other value means a
     * position discontinuity.
     */
    public final int eventType;
    public final PlayerState2 state;
    /**
     * Unboxed in every branch, so it must not be null.
     */
    public final Integer reason;

    public PlayerListenerEvent(PlayerState2 playerState2, Integer num, int i) {
        this.eventType = i;
        this.state = playerState2;
        this.reason = num;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                ((Player.Listener) obj).onPlayWhenReadyChanged(this.state.playWhenReady, this.reason.intValue());
                return;
            case 1:
                ((Player.Listener) obj).onTimelineChanged(this.state.timeline, this.reason.intValue());
                return;
            default:
                PlayerState2 playerState2 = this.state;
                ((Player.Listener) obj).onPositionDiscontinuity(playerState2.oldPosition, playerState2.newPosition, this.reason.intValue());
                return;
        }
    }
}
