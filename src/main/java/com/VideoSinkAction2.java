/*
 * A deferred VideoSink setter: kind 0 passes the argument as the video effect list, and every
 * other kind passes it as the frame metadata listener.
 */
package com;

import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import androidx.media3.exoplayer.video.VideoSink;

import java.util.List;

public final class VideoSinkAction2 implements VideoSinkConsumer
{
    public final int kind;
    public final Object argument;

    public VideoSinkAction2(final Object argument, final int kind)
    {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void applyToSink(final VideoSink videoSink)
    {
        // The argument's type must suit the kind, since the cast otherwise fails with
        // ClassCastException.
        switch (this.kind)
        {
            case 0:
                videoSink.setVideoEffects((List) this.argument);
                break;
            default:
                videoSink.setVideoFrameMetadataListener((VideoFrameMetadataListener) this.argument);
                break;
        }
    }
}
