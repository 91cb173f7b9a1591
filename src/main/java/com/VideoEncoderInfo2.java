/*
 * Extends EncoderInfo with the VideoEncoderSettings requested for a codec and format, passing 0 as
 * the superclass's third argument.
 */
package com;

import android.media.MediaCodecInfo;

import androidx.media3.common.Format;
import androidx.media3.transformer.VideoEncoderSettings;

public final class VideoEncoderInfo2 extends EncoderInfo {
    public final VideoEncoderSettings encoderSettings;

    public VideoEncoderInfo2(MediaCodecInfo mediaCodecInfo, Format format, VideoEncoderSettings videoEncoderSettings) {
        super(mediaCodecInfo, format, 0);
        this.encoderSettings = videoEncoderSettings;
    }
}
