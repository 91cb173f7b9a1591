/*
 * Pushes a fixed timestamp offset, in microseconds, into whatever video sink it is asked to
 * configure.
 */
package com;

import androidx.media3.exoplayer.video.VideoSink;

public final class BufferTimestampAdjuster implements VideoSinkConsumer {
    public final long offsetUs;

    public BufferTimestampAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    @Override
    public final void configure(VideoSink sink) {
        sink.setBufferTimestampAdjustmentUs(this.offsetUs);
    }
}
