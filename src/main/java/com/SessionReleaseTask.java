/*
 * Runnable acting on one session holder, with kind choosing the action. Kind 0 passes the holder's
 * stored PlayerInfo to O with no bundling exclusions. Any other kind unbinds the connection o
 * through d, clears o, and then clears c.a.
 */
package com;

import androidx.media3.session.PlayerInfo$BundlingExclusions;

public final class SessionReleaseTask implements Runnable {
    public final int kind;
    public final androidx.media3.session.c0 session;

    public SessionReleaseTask(androidx.media3.session.c0 mediaControllerHolder, int i) {
        this.kind = i;
        this.session = mediaControllerHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerInfo playerInfo = this.session.J;
                // Does nothing when J is null.
                if (playerInfo != null) {
                    this.session.O(playerInfo, PlayerInfo$BundlingExclusions.NONE);
                    return;
                }
                return;
            default:
                androidx.media3.session.c0 mediaControllerHolder = this.session;
                androidx.media3.session.b0 mediaControllerConnection = mediaControllerHolder.o;
                // Checking o first skips the unbind when no connection is held. Setting o to null
                // afterwards makes a repeated run skip the unbind.
                if (mediaControllerConnection != null) {
                    mediaControllerHolder.d.unbindService(mediaControllerConnection);
                    mediaControllerHolder.o = null;
                }
                // c.a is cleared whether or not a connection was unbound.
                mediaControllerHolder.c.a.clear();
                return;
        }
    }
}
