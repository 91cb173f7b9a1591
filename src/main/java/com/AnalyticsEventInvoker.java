package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Sends one int-valued event to each listener; kind picks the callback, and any kind outside 0 to
 * 5 means repeat mode.
 */
public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int value;
    public final int kind;

    public AnalyticsEventInvoker(
            AnalyticsListener.EventTime eventTime, int value,
            int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        // Every listener gets the same eventTime and value; obj must be an AnalyticsListener.
        switch(kind){
            case 0:
            {
                int i = value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onTimelineChanged(eventTime, i);
                break;
            }
            case 1:
            {
                int i = value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onPlaybackSuppressionReasonChanged(eventTime, i);
                break;
            }
            case 2:
            {
                int i = value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onDroppedSeeksWhileScrubbing(eventTime, i);
                break;
            }
            case 3:
            {
                int i = value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onPlaybackStateChanged(eventTime, i);
                break;
            }
            case 4:
            {
                AnalyticsListener listener = (AnalyticsListener) obj;
                int i = value;
                AnalyticsListener.EventTime time = eventTime;
                // Both overloads are called, the one without the int first, so a listener
                // overriding either one is notified.
                listener.onDrmSessionAcquired(time);
                listener.onDrmSessionAcquired(time, i);
                break;
            }
            case 5:
            {
                int i = value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onAudioSessionIdChanged(eventTime, i);
                break;
            }
            default:
            {
                int i = value;
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onRepeatModeChanged(eventTime, i);
                break;
            }
        }
    }
}
