package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Forwards `eventTime` and `counters` to one AnalyticsListener callback. Kind 0 is audio enabled,
 * 1 is audio disabled, 2 is video disabled, and any other value is video enabled.
 */
public final class DecoderCountersEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DecoderCounters decoderCounters = this.counters;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).onAudioEnabled(eventTime, decoderCounters);
                break;
            case 1:
                ((AnalyticsListener) obj).onAudioDisabled(eventTime, decoderCounters);
                break;
            case 2:
                ((AnalyticsListener) obj).onVideoDisabled(eventTime, decoderCounters);
                break;
            default:
                ((AnalyticsListener) obj).onVideoEnabled(eventTime, decoderCounters);
                break;
        }
    }
}
