/*
 * Carries one decoder-counter notification to an analytics listener, as an event that a listener
 * set can deliver to each registered listener. The constructor fixes the event time, the counters
 * and a kind code. invoke then casts the listener and calls the enabled or disabled callback that
 * the kind selects.
 */
package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DecoderCountersEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 is audio enabled, 1 is audio disabled and 2 is video disabled. Any other value,
        // such as 3 or -1, falls through to video enabled.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) listener).onAudioEnabled(this.eventTime, this.counters);
                break;
            case 1:
                ((AnalyticsListener) listener).onAudioDisabled(this.eventTime, this.counters);
                break;
            case 2:
                ((AnalyticsListener) listener).onVideoDisabled(this.eventTime, this.counters);
                break;
            default:
                ((AnalyticsListener) listener).onVideoEnabled(this.eventTime, this.counters);
                break;
        }
    }
}
