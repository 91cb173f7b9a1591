/*
 * Calls join on each VideoSink it receives, always with the renderImmediately value fixed at
 * construction.
 */
package com;

import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSinkJoiner implements VideoSinkConsumer {
    public final boolean renderImmediately;

    public VideoSinkJoiner(boolean renderImmediately) {
        this.renderImmediately = renderImmediately;
    }

    @Override
    public final void consume(VideoSink videoSink) {
        videoSink.join(this.renderImmediately);
    }
}
