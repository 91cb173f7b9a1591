/*
 * Runnable that carries one video renderer event to the dispatcher's listener, reporting either
 * dropped frames or a frame processing offset.
 */
package com;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;
    public final long elapsedMs;
    public final int eventType;
    public final int count;

    /**
     * The two constructors differ only in argument order: (int, long) builds a dropped-frames
     * event and (long, int) builds an offset event, so swapping the argument types changes the
     * event.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long elapsedMs) {
        this.eventType = 0;
        this.eventDispatcher = eventDispatcher;
        this.count = count;
        this.elapsedMs = elapsedMs;
    }

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long elapsedMs, int count) {
        this.eventType = 1;
        this.eventDispatcher = eventDispatcher;
        this.elapsedMs = elapsedMs;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                Util.castNonNull(this.eventDispatcher.b).onDroppedFrames(this.count, this.elapsedMs);
                return;
            default:
                // Any event type other than 0 reports the offset, with elapsedMs passed first.
                Util.castNonNull(this.eventDispatcher.b).onVideoFrameProcessingOffset(this.elapsedMs, this.count);
                return;
        }
    }
}
