/*
 * Declares one method that returns an integer score for a MediaCodecInfo.
 */
package com;

import android.media.MediaCodecInfo;

public interface CodecScorer {
    int scoreCodec(MediaCodecInfo mediaCodecInfo);
}
