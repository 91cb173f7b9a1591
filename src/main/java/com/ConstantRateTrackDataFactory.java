/*
 * Builds fake track data for media tests. It creates one-byte samples spaced evenly at sampleRate
 * per second across durationUs, shifted by startOffsetUs, and flags every keyframeInterval-th
 * sample as a keyframe. The list ends with an end-of-stream item.
 */
package com;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.test.utils.FakeMediaPeriod;
import androidx.media3.test.utils.FakeSampleStream;

import com.google.common.collect.ImmutableList;
import com.google.common.math.DoubleMath;

import java.math.RoundingMode;
import java.util.List;

public final class ConstantRateTrackDataFactory implements FakeMediaPeriod.TrackDataFactory {
    public final long durationUs;
    public final float sampleRate;
    public final long startOffsetUs;
    public final int keyframeInterval;

    public ConstantRateTrackDataFactory(int keyframeInterval, long durationUs, float sampleRate, long startOffsetUs) {
        this.durationUs = durationUs;
        this.sampleRate = sampleRate;
        this.startOffsetUs = startOffsetUs;
        this.keyframeInterval = keyframeInterval;
    }

    @Override // androidx.media3.test.utils.FakeMediaPeriod.TrackDataFactory
    public final List create(Format format, MediaSource.MediaPeriodId mediaPeriodId) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // The sample count is the duration in seconds times the rate, rounded up. For example,
        // 1,000,000 us at 30 per second gives 30 samples, and 1,050,000 us gives 31.5, which
        // rounds up to 32.
        long roundToLong = DoubleMath.roundToLong(this.durationUs * this.sampleRate / 1000000.0f, RoundingMode.UP);
        for (int i = 0; i < roundToLong; i++) {
            boolean isKeyframe = true;
            // Sample 0 is always a keyframe, so an interval of 3 marks samples 0, 3 and 6. An
            // interval of zero throws ArithmeticException as soon as any sample is made.
            if (i % this.keyframeInterval != 0) {
                isKeyframe = false;
            }
            // The timestamp is i divided by the rate in seconds, rounded down to whole
            // microseconds, plus the offset. At 30 per second, sample 1 lands at 33,333 us. The
            // flag is 1 for keyframes and 0 otherwise.
            builder.add(FakeSampleStream.FakeSampleStreamItem.oneByteSample(DoubleMath.roundToLong((i * 1000000L) / this.sampleRate, RoundingMode.DOWN) + this.startOffsetUs, isKeyframe ? 1 : 0));
        }
        return builder.add(FakeSampleStream.FakeSampleStreamItem.END_OF_STREAM_ITEM).build();
    }
}
