/*
 * Writes PCM audio from a WAV file into a media3 track after checking the header's block size and
 * deriving bitrate and maximum sample size. setupOutput publishes the seek map, format and
 * duration; readSamples then copies bytes in chunks and emits only whole frames, carrying leftover
 * bytes to the next call. seek resets the counters that time later samples.
 */
package com;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public final class PcmWavExtractor implements WavOutputWriter {
    public final ExtractorOutput extractorOutput;
    public final WavHeader header;
    public final int maxInputSize;
    /**
     * Bytes appended to the track but not yet covered by emitted sample metadata.
     */
    public int pendingBytes;
    /**
     * Frames emitted since the last seek, which drive timestamps.
     */
    public long sampleCount;
    public long timeOffsetUs;
    public final Format format;
    public final TrackOutput trackOutput;

    public PcmWavExtractor(ExtractorOutput extractorOutput, TrackOutput trackOutput, WavHeader header, String sampleMimeType, int pcmEncoding) throws ParserException {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.header = header;
        int numChannels = header.numChannels;
        int frameRateHz = header.frameRateHz;
        // For 16-bit stereo, 16 × 2 / 8 = 4 bytes per frame, which the header's block size must
        // equal.
        int bytesPerFrame = (header.bitsPerSample * numChannels) / 8;
        int blockSize = header.blockSize;
        if (blockSize != bytesPerFrame) {
            throw ParserException.createForMalformedContainer("Expected block size: " + bytesPerFrame + "; got: " + blockSize, null);
        }
        // At 44100 Hz with 4-byte frames this gives 176400 bytes per second, a bitrate of 1411200
        // and a max input size of 17640.
        int bytesPerSecond = frameRateHz * bytesPerFrame;
        int bitrate = bytesPerSecond * 8;
        // Samples hold about a tenth of a second of audio, but never less than one frame.
        int targetSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
        this.maxInputSize = targetSize;
        this.format = new Format.Builder().setContainerMimeType("audio/wav").setSampleMimeType(sampleMimeType).setAverageBitrate(bitrate).setPeakBitrate(bitrate).setMaxInputSize(targetSize).setChannelCount(numChannels).setSampleRate(frameRateHz).setPcmEncoding(pcmEncoding).build();
    }

    @Override // com.WavOutputWriter
    public final void setupOutput(int startPosition, long endPosition) {
        WavSeekMap seekMap = new WavSeekMap(this.header, 1, startPosition, endPosition);
        this.extractorOutput.seekMap(seekMap);
        this.trackOutput.format(this.format);
        this.trackOutput.durationUs(seekMap.durationUs);
    }

    @Override // com.WavOutputWriter
    public final boolean readSamples(ExtractorInput extractorInput, long bytesLeft) throws IOException {
        long remaining = bytesLeft;
        // Stops once a full sample's worth is pending or the requested bytes are consumed; a -1
        // from sampleData means input ended and also ends the loop.
        while (remaining > 0 && this.pendingBytes < this.maxInputSize) {
            int bytesToRead = (int) Math.min(this.maxInputSize - this.pendingBytes, remaining);
            int bytesAppended = this.trackOutput.sampleData(extractorInput, bytesToRead, true);
            if (bytesAppended == -1) {
                remaining = 0;
            } else {
                this.pendingBytes += bytesAppended;
                remaining -= (long) bytesAppended;
            }
        }
        WavHeader wavHeader = this.header;
        int pending = this.pendingBytes;
        int blockSize = wavHeader.blockSize;
        // With 17641 bytes pending and 4-byte blocks, 4410 frames (17640 bytes) go out and 1 byte
        // stays pending, given as the offset from the end of the written data.
        int pendingFrames = pending / blockSize;
        if (pendingFrames > 0) {
            // Seek offset plus frames so far in microseconds; 44100 frames at 44100 Hz add
            // 1000000.
            long timeUs = this.timeOffsetUs + Util.scaleLargeTimestamp(this.sampleCount, 1000000L, wavHeader.frameRateHz);
            int size = pendingFrames * blockSize;
            int offset = this.pendingBytes - size;
            this.trackOutput.sampleMetadata(timeUs, 1, size, offset, null);
            this.sampleCount += (long) pendingFrames;
            this.pendingBytes = offset;
        }
        // True once the requested bytes are used up or input has ended.
        return remaining <= 0;
    }

    /**
     * The next sample starts at timeUs with no leftover bytes.
     */
    @Override // com.WavOutputWriter
    public final void seek(long timeUs) {
        this.timeOffsetUs = timeUs;
        this.pendingBytes = 0;
        this.sampleCount = 0L;
    }
}
