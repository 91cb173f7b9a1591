/*
 * Maps an animation fraction onto segments of fixed durations, giving each segment an equal share
 * of the output range.
 */
package com;

import android.animation.TimeInterpolator;

/**
 * A time interpolator that interpolates linearly within multiple segments.
 */
public final class SegmentedTimeInterpolator implements TimeInterpolator {
    public int[] segmentDurations;
    public int totalDuration;
    public int segmentCount;

    @Override
    public final float getInterpolation(float itemInputDuration) {
        // Example: with durations {100, 300}, total 400, count 2 and input 0.5, usedDuration is
        // 200. It passes segment 0 leaving 100, then stops at segment 1, which gives 1/2 + 100/400
        // = 0.75.
        int usedDuration = (int) ((itemInputDuration * totalDuration) + 0.5f);
        int i = 0;
        for (i = 0; i < segmentCount; i++) {
            if (usedDuration < segmentDurations[i]) {
                break;
            } else {
                usedDuration -= segmentDurations[i];
            }
        }

        float inputFactor = i / (float) segmentCount;
        if (i < segmentCount) {
            inputFactor += (float) usedDuration / (float) totalDuration;
        }

        return inputFactor;
    }
}
