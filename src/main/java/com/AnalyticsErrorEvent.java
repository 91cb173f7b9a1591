/*
 * Carries one error and its event time so ListenerSet can replay them on each AnalyticsListener.
 * The kind value picks the error callback: 0 is video codec, 1 is DRM session manager, 2 is audio
 * codec, and every other value is audio sink.
 */
package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsErrorEvent implements ListenerSet.Event
{
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception error;

    public AnalyticsErrorEvent(final AnalyticsListener.EventTime eventTime, final Exception error, final int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(final Object listener) {
        // The cast assumes every registered listener is an AnalyticsListener; any other listener
        // type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((AnalyticsListener)listener).onVideoCodecError(this.eventTime, this.error);
                break;
            }
            case 1: {
                ((AnalyticsListener)listener).onDrmSessionManagerError(this.eventTime, this.error);
                break;
            }
            case 2: {
                ((AnalyticsListener)listener).onAudioCodecError(this.eventTime, this.error);
                break;
            }
            default: {
                ((AnalyticsListener)listener).onAudioSinkError(this.eventTime, this.error);
                break;
            }
        }
    }
}
