/*
 * Converts one slow-motion segment's bounds from milliseconds to microseconds and derives a shift
 * count from its speed divisor, capped at maxShift.
 */
package com;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.google.common.base.Preconditions;

public final class SlowMotionSegment {
    public final long startTimeUs;
    public final long endTimeUs;
    public final int speedDivisor;
    public final int shiftLimit;

    public SlowMotionSegment(SlowMotionData.Segment segment, int maxShift, int normalSpeedDivisor) {
        startTimeUs = Util.msToUs(segment.startTimeMs);
        endTimeUs = Util.msToUs(segment.endTimeMs);
        speedDivisor = segment.speedDivisor;
        // Counts the trailing zero bits of the divisor, which must be a power of two.
        for (int factor = speedDivisor; factor > 0; factor >>= 1, normalSpeedDivisor += 1) {
            if ((factor & 1) == 1) {
                Preconditions.checkState(
                        factor >> 1 == 0, "Invalid speed divisor: %s", speedDivisor);
                break;
            }
        }
        shiftLimit = Math.min(normalSpeedDivisor, maxShift);
    }
}
