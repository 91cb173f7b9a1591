/*
 * Dispatches one stored media load notification to an AnalyticsListener; type chooses the
 * callback, and the same event time and load data are passed either way.
 */
package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaLoadData;

/** A {@link ListenerSet.Event} which calls the relevant methods for media load events. */
public final class MediaLoadEvent implements ListenerSet.Event<AnalyticsListener> {
    public final MediaLoadData mediaLoadData;
    public final int type;
    public final AnalyticsListener.EventTime eventTime;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(AnalyticsListener listener) {
        // Type 0 reports a downstream format change, and every other value, not just 1, reports an
        // upstream discard.
        switch (this.type) {
            case 0:
                listener.onDownstreamFormatChanged(eventTime, mediaLoadData);
                break;
            default:
                listener.onUpstreamDiscarded(eventTime, mediaLoadData);
                break;
        }
    }
}
