/*
 * Immutable holder for media session state: player info, session and player commands, command
 * buttons, extras and an error. The no-argument constructor builds an empty state whose player
 * info uses TimelineImpl.DEFAULT. The full constructor stores its arguments as given, except that
 * a null bundle becomes Bundle.EMPTY.
 */
package com;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.session.PlayerInfo$Builder;
import androidx.media3.session.SessionCommands;
import androidx.media3.session.SessionError;

import com.google.common.collect.ImmutableList;

public final class PlayerState {
    public final PlayerInfo playerInfo;
    public final SessionCommands sessionCommands;
    public final Player.Commands playerCommands;
    public final ImmutableList commandButtons;
    public final Bundle extras;
    public final SessionError error;

    public PlayerState() {
        PlayerInfo playerInfo = PlayerInfo.DEFAULT;
        TimelineImpl timeline = TimelineImpl.DEFAULT;
        // Throws NullPointerException if PlayerInfo.DEFAULT is null.
        playerInfo.getClass();
        this.playerInfo = new PlayerInfo$Builder(playerInfo).setTimeline(timeline).build();
        this.sessionCommands = SessionCommands.EMPTY;
        this.playerCommands = Player.Commands.EMPTY;
        this.commandButtons = ImmutableList.of();
        this.extras = Bundle.EMPTY;
        this.error = null;
    }

    public PlayerState(PlayerInfo playerInfo, SessionCommands sessionCommands, Player.Commands commands, ImmutableList commandButtons, Bundle bundle, SessionError error) {
        this.playerInfo = playerInfo;
        this.sessionCommands = sessionCommands;
        this.playerCommands = commands;
        this.commandButtons = commandButtons;
        // Keeps extras non-null. The other fields keep whatever is passed, including null.
        this.extras = bundle == null ? Bundle.EMPTY : bundle;
        this.error = error;
    }
}
