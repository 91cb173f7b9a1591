/*
 * Holds one event's payload so it can go either to analytics listeners through a ListenerSet or to
 * a media session through dispatch. The kind field picks which AnalyticsListener callback invoke
 * calls. Both constructors fill the same three payload fields.
 */
package com;

import android.os.RemoteException;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.session.IMediaSession;

public final class PlayerEventInvoker implements ListenerSet.Event, Dispatchable {
    public final int kind;
    public final Object playerListener;
    public final boolean playWhenReady;
    public final int reason;

    /**
     * Always builds kind 1, so invoke reports a device volume change for this event time.
     */
    public PlayerEventInvoker(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.kind = 1;
        this.playerListener = eventTime;
        this.reason = i;
        this.playWhenReady = z;
    }

    @Override
    public void dispatch(IMediaSession player, int seq) throws RemoteException {
        // playerListener must be a c0 here, or the cast throws. Its c value is passed together
        // with seq, playWhenReady and reason, in that order.
        player.setDeviceMutedWithFlags(((androidx.media3.session.c0) this.playerListener).c, seq, this.playWhenReady, this.reason);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).onPlayerStateChanged((AnalyticsListener.EventTime) this.playerListener, this.playWhenReady, this.reason);
                return;
            case 1:
                ((AnalyticsListener) obj).onDeviceVolumeChanged((AnalyticsListener.EventTime) this.playerListener, this.reason, this.playWhenReady);
                return;
            default:
                ((AnalyticsListener) obj).onPlayWhenReadyChanged((AnalyticsListener.EventTime) this.playerListener, this.playWhenReady, this.reason);
                return;
        }
    }

    /**
     * The first argument is stored in reason and the last in playerListener. For invoke,
     * playerListener must be an AnalyticsListener.EventTime whatever the kind.
     */
    public PlayerEventInvoker(int mute, boolean z, int i, Object obj) {
        this.kind = i;
        this.playerListener = obj;
        this.playWhenReady = z;
        this.reason = mute;
    }
}
