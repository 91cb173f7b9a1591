/*
 * Delivers a video-enabled or video-disabled event, chosen by kind, to the listener held in the
 * dispatcher's b field, passing along the decoder counters.
 */
package com;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoRendererEventRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    public final int kind;

    public VideoRendererEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Util.castNonNull(this.dispatcher.b).onVideoEnabled(this.counters);
                break;
            default:
                // getClass throws NullPointerException here if the dispatcher is null, before the
                // counters are touched.
                this.dispatcher.getClass();
                // ensureUpdated makes counter updates written on other threads visible before the
                // disabled event reports the counters.
                this.counters.ensureUpdated();
                Util.castNonNull(this.dispatcher.b).onVideoDisabled(this.counters);
        }
    }
}
