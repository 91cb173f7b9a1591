/*
 * Rescales a timeline's durations for playback at changing speeds. Periods and windows are read
 * from the source timeline, and their input durations are mapped to output time using the media
 * source's speed segments. All other Timeline calls forward to the timeline given to the
 * constructor. Each window may hold only one period, and no period may start after its window
 * does.
 */
package com;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.ForwardingTimeline;

import com.google.common.base.Preconditions;

public final class SpeedChangingTimeline extends ForwardingTimeline {
    public final SpeedAdjustedMediaSource mediaSource;
    public final Timeline sourceTimeline;

    public SpeedChangingTimeline(SpeedAdjustedMediaSource mediaSource, Timeline timeline, Timeline sourceTimeline) {
        super(timeline);
        this.mediaSource = mediaSource;
        this.sourceTimeline = sourceTimeline;
    }

    @Override // androidx.media3.exoplayer.source.ForwardingTimeline, androidx.media3.common.Timeline
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        Timeline.Period period2 = this.sourceTimeline.getPeriod(periodIndex, period, setIds);
        Preconditions.checkState(period2.positionInWindowUs <= 0, "SpeedChangingMediaSource does not support Period instances starting after their Window.");
        // Only a known duration is rescaled, and the unset sentinel passes through unchanged.
        if (period2.durationUs != -9223372036854775807L) {
            boolean offsetMatches = false;
            // The media source's period offset must equal how far the period starts before its
            // window. For example, positionInWindowUs of -2_000_000 needs periodOffsetUs of
            // 2_000_000.
            if (this.mediaSource.periodOffsetUs == (-period2.positionInWindowUs)) {
                offsetMatches = true;
            }
            Preconditions.checkState(offsetMatches);
            period2.durationUs = this.mediaSource.speedSegments.getOutputTimeUs(period2.durationUs);
        }
        return period2;
    }

    @Override // androidx.media3.exoplayer.source.ForwardingTimeline, androidx.media3.common.Timeline
    public final Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        Timeline.Window window2 = this.sourceTimeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        Preconditions.checkState(window2.firstPeriodIndex == window2.lastPeriodIndex, "SpeedChangingMediaSource does not support multiple Period instances per Window.");
        long durationUs = window2.durationUs;
        if (durationUs != -9223372036854775807L) {
            SpeedSegments segments = this.mediaSource.speedSegments;
            long[] inputStartTimesUs = (long[]) segments.inputStartTimesUs;
            // binarySearchFloor finds the last segment whose input start is at or below the
            // duration, clamped to index 0. The output is that segment's output start plus the
            // remaining input time divided by its speed. Example: with input starts {0,
            // 10_000_000}, output starts {0, 10_000_000} and speeds {1, 2}, a duration of
            // 20_000_000 finds index 1 and becomes 10_000_000 + 10_000_000 / 2 = 15_000_000.
            int index = Util.binarySearchFloor(inputStartTimesUs, durationUs, true, true);
            float outputStartUs = ((long[]) segments.outputStartTimesUs)[index];
            window2.durationUs = (long) ((durationUs - inputStartTimesUs[index]) / ((float[]) segments.speeds)[index] + outputStartUs);
        }
        return window2;
    }
}
