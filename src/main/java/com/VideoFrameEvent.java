/*
 * Delivers one of two video analytics callbacks to a listener, and the constructor used decides
 * which: (eventTime, int, long) builds a dropped-frames event, while (eventTime, long, int) builds
 * a frame processing offset event.
 */
package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class VideoFrameEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int count;
    public final long value;
    public final int kind; // 0: dropped video frames, 1: video frame processing offset

    public VideoFrameEvent(AnalyticsListener.EventTime eventTime, int count, long value) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.count = count;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        switch (this.kind) {
            case 0:
                // Here count is the number of dropped frames and value is the elapsed time in
                // milliseconds.
                analyticsListener.onDroppedVideoFrames(this.eventTime, this.count, this.value);
                break;
            default:
                // The offset callback takes the long before the int, so the order of the two
                // arguments is reversed.
                analyticsListener.onVideoFrameProcessingOffset(this.eventTime, this.value, this.count);
                break;
        }
    }

    public VideoFrameEvent(AnalyticsListener.EventTime eventTime, long value, int count) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.value = value;
        this.count = count;
    }
}
