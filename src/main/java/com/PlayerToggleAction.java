/*
 * A play or pause callback for an ExoPlayer, chosen by kind: 0 plays and any other kind pauses.
 * With a null player, either kind does nothing and returns Unit.
 */
package com;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerToggleAction implements Function0 {
    public final int kind;
    public final ExoPlayer player;

    public PlayerToggleAction(ExoPlayer exoPlayer, int kind) {
        this.kind = kind;
        this.player = exoPlayer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Player player = this.player;
                // State 4 is Player.STATE_ENDED, and rewinding to the start first makes play
                // restart the media instead of staying at the end.
                if (player != null && player.getPlaybackState() == 4) {
                    player.seekTo(0L);
                }
                if (player != null) {
                    player.play();
                }
                return Unit.INSTANCE;
            }
            default: {
                Player player = this.player;
                if (player != null) {
                    player.pause();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
