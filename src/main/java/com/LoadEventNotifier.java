/*
 * Carries one media load event to each AnalyticsListener when a ListenerSet dispatches it. The
 * event time, load info and media data are captured at construction, and the same values are
 * passed to every listener.
 */
package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventNotifier implements ListenerSet.Event {
    /**
     * 0 selects onLoadCanceled; any other value selects onLoadCompleted.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                MediaLoadData mediaLoadData = this.mediaData;
                ((AnalyticsListener) listener).onLoadCanceled(this.eventTime, this.loadInfo, mediaLoadData);
                return;
            default:
                MediaLoadData mediaLoadData2 = this.mediaData;
                ((AnalyticsListener) listener).onLoadCompleted(this.eventTime, this.loadInfo, mediaLoadData2);
                return;
        }
    }

    public LoadEventNotifier(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }
}
