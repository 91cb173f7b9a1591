/*
 * Extends the library constant-bitrate seek map and keeps its own copies of the constructor
 * arguments. Callers using SeekMapInterface can then read the average bitrate and the byte range
 * of the media data without going through the superclass.
 */
package com;

import androidx.media3.extractor.ConstantBitrateSeekMap;

public final class ConstantBitrateSeekMapWithRange extends ConstantBitrateSeekMap implements SeekMapInterface {

    public final int averageBitrate;

    /**
     * Byte offset where the media data ends, or -1 when the input length is unknown.
     */
    public final long dataEndPosition;

    public final long dataStartPosition;
    public final int frameSize;
    public final boolean allowSeeksIfLengthUnknown;

    public ConstantBitrateSeekMapWithRange(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean allowSeeksIfLengthUnknown) {
        super(inputLength, firstFramePosition, bitrate, frameSize, allowSeeksIfLengthUnknown);
        this.dataStartPosition = firstFramePosition;
        this.averageBitrate = bitrate;
        this.frameSize = frameSize;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        // An input length of -1 stays -1 as the end position; any other length is copied
        // unchanged, so the end position always equals inputLength.
        this.dataEndPosition = inputLength == -1 ? -1L : inputLength;
    }

    @Override // com.SeekMapInterface
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override // com.SeekMapInterface
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override // com.SeekMapInterface
    public final long getDataStartPosition() {
        return this.dataStartPosition;
    }
}
