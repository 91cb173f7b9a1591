/*
 * Adapts one analytics callback into a ListenerSet.Event, so a listener set can deliver it to each
 * registered AnalyticsListener. The constructor captures an event time, one int payload and a kind
 * code. invoke uses kind to pick the callback and passes both captured values on. Because every
 * callback chosen here takes the same event time and int, one class covers all of them.
 */
package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int value;
    /**
     * Selects the callback: 0 timeline, 1 suppression reason, 2 dropped seeks while scrubbing, 3
     * playback state, 4 DRM session acquired and 5 audio session id.
     */
    public final int kind;

    public AnalyticsEventInvoker(
            AnalyticsListener.EventTime eventTime, int value,
            int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listenerArg) {
        // Every listener gets the same eventTime and value; listenerArg must be an AnalyticsListener.
        switch(kind){
            case 0:
            {
                AnalyticsListener listener = (AnalyticsListener) listenerArg;
                listener.onTimelineChanged(eventTime, value);
                break;
            }
            case 1:
            {
                AnalyticsListener listener = (AnalyticsListener) listenerArg;
                listener.onPlaybackSuppressionReasonChanged(eventTime, value);
                break;
            }
            case 2:
            {
                AnalyticsListener listener = (AnalyticsListener) listenerArg;
                listener.onDroppedSeeksWhileScrubbing(eventTime, value);
                break;
            }
            case 3:
            {
                AnalyticsListener listener = (AnalyticsListener) listenerArg;
                listener.onPlaybackStateChanged(eventTime, value);
                break;
            }
            case 4:
            {
                AnalyticsListener listener = (AnalyticsListener) listenerArg;
                // Kind 4 fires both DRM overloads in turn, first the one without the int and then
                // the one with it, so a listener that overrides either form is notified.
                listener.onDrmSessionAcquired(eventTime);
                listener.onDrmSessionAcquired(eventTime, value);
                break;
            }
            case 5:
            {
                AnalyticsListener listener = (AnalyticsListener) listenerArg;
                listener.onAudioSessionIdChanged(eventTime, value);
                break;
            }
            // An unlisted kind, such as 9, is not rejected; it reports a repeat-mode change with
            // value as the mode.
            default:
            {
                AnalyticsListener listener = (AnalyticsListener) listenerArg;
                listener.onRepeatModeChanged(eventTime, value);
                break;
            }
        }
    }
}
