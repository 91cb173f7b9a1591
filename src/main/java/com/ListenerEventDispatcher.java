/*
 * Delivers one boolean analytics event, fixed at construction, to each AnalyticsListener in a
 * ListenerSet. kind chooses the callback: 0 is loading, 1 is skip-silence, 2 is is-playing, and
 * any other value is shuffle mode. The same eventTime and value go to whichever callback is
 * chosen.
 */
package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ListenerEventDispatcher implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean value;

    public ListenerEventDispatcher(AnalyticsListener.EventTime eventTime, int kind, boolean value) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                // A loading change goes to both onLoadingChanged and onIsLoadingChanged, so a
                // listener that overrides either one is notified.
                analyticsListener.onLoadingChanged(this.eventTime, this.value);
                analyticsListener.onIsLoadingChanged(this.eventTime, this.value);
                return;
            }
            case 1: {
                ((AnalyticsListener) listener).onSkipSilenceEnabledChanged(this.eventTime, this.value);
                return;
            }
            case 2: {
                ((AnalyticsListener) listener).onIsPlayingChanged(this.eventTime, this.value);
                return;
            }
            default: {
                ((AnalyticsListener) listener).onShuffleModeChanged(this.eventTime, this.value);
                return;
            }
        }
    }
}
