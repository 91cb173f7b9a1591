/*
 * Scores an encoder for a mime type and bitrate; kind 0 measures distance outside the supported
 * bitrate range, and other kinds test bitrate-mode support.
 */
package com;

import android.media.MediaCodecInfo;
import android.util.Range;

import androidx.media3.transformer.EncoderUtil;

public final class BitrateScorer implements CodecScorer {
    public final String mimeType;
    public final int bitrate;
    public final int kind;

    public BitrateScorer(String mimeType, int bitrate, int kind) {
        this.kind = kind;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
    }

    @Override
    public final int scoreCodec(MediaCodecInfo mediaCodecInfo) {
        switch (this.kind) {
            case 0:
                Range<Integer> supportedBitrateRange = EncoderUtil.getSupportedBitrateRange(mediaCodecInfo, this.mimeType);
                int target = this.bitrate;
                // Clamping gives the distance outside the range: range 1000..5000 with target 8000
                // clamps to 5000 and scores 3000, while a target inside the range scores 0.
                return Math.abs(supportedBitrateRange.clamp(Integer.valueOf(target)).intValue() - target);
            default:
                // Here the stored bitrate is passed as a bitrate mode, and the score is either 0
                // or Integer.MAX_VALUE.
                return EncoderUtil.isBitrateModeSupported(mediaCodecInfo, this.mimeType, this.bitrate) ? 0 : Integer.MAX_VALUE;
        }
    }

}
