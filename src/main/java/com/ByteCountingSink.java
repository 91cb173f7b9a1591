/*
 * Counts the audio bytes passing through a tee processor by adding each buffer's remaining byte
 * count to a shared atomic counter.
 */
package com;

import androidx.media3.exoplayer.audio.TeeAudioProcessor;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class ByteCountingSink implements TeeAudioProcessor.AudioBufferSink {
    public final AtomicInteger byteCount;

    public ByteCountingSink(AtomicInteger atomicInteger) {
        this.byteCount = atomicInteger;
    }

    public final void flush(int sampleRateHz, int channelCount, int encoding) {
    }

    public final void handleBuffer(ByteBuffer byteBuffer) {
        // remaining() only reads the limit minus the position, so the buffer is not consumed.
        // Because flush is empty, the total is never reset.
        this.byteCount.addAndGet(byteBuffer.remaining());
    }
}
