/*
 * Deferred VideoSink operation: stores two untyped arguments and, when applied to a sink, sets
 * either its output surface info or its listener, as chosen by kind.
 */
package com;

import android.view.Surface;

import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.video.VideoSink;

import java.util.concurrent.Executor;

public final class VideoSinkAction implements VideoSinkConsumer {
    /**
     * Their meaning depends on kind: a Surface and a Size for 0, and a VideoSink.Listener and an
     * Executor otherwise; a mismatch throws ClassCastException in apply.
     */
    public final Object first;
    public final Object second;
    // 0 sets the output surface info, otherwise sets the listener
    public final int kind;

    public VideoSinkAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void apply(VideoSink videoSink) {
        switch (kind) {
            case 0:
                videoSink.setOutputSurfaceInfo(
                        (Surface) first, (Size) second);
                break;
            default:
                videoSink.setListener(
                        (VideoSink.Listener) first, (Executor) second);
                break;
        }
    }
}
