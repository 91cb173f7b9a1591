/*
 * Forwards each frame-about-to-be-rendered callback to a DecodeOneFrameUtil listener as
 * onFrameDecoded, passing only the MediaFormat and dropping the timestamps and Format.
 */
package com;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import androidx.media3.test.utils.DecodeOneFrameUtil;

import com.google.common.base.Preconditions;

public final class FrameDecodedNotifier implements VideoFrameMetadataListener {
    public final DecodeOneFrameUtil.Listener listener;

    public FrameDecodedNotifier(DecodeOneFrameUtil.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        // checkNotNull throws NullPointerException when no MediaFormat is supplied, so the
        // listener never receives null.
        this.listener.onFrameDecoded((MediaFormat) Preconditions.checkNotNull(mediaFormat));
    }
}
