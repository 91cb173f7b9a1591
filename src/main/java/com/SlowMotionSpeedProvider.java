/*
 * Derives playback speed over time from slow-motion metadata. The SMTA capture frame rate gives a
 * base speed, and each SlowMotionData segment gives a slowed speed. These are stored as a sorted
 * map from microsecond time to the speed that starts there. getSpeed reads the latest change at or
 * before a time, getNextSpeedChangeTimeUs returns the first change after it, and both reject
 * negative times.
 */
package com;

import androidx.media3.common.Metadata;
import androidx.media3.common.audio.SpeedProvider;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Iterables;

import java.util.Map;
import java.util.TreeMap;

public final class SlowMotionSpeedProvider implements SpeedProvider {
    public final float baseSpeed;
    public final ImmutableSortedMap speedByTimeUs;

    public SlowMotionSpeedProvider(Metadata metadata) {
        SmtaMetadataEntry smtaMetadataEntry = metadata.getFirstEntryOfType(SmtaMetadataEntry.class);
        float captureFrameRate;
        if (smtaMetadataEntry != null) {
            captureFrameRate = smtaMetadataEntry.captureFrameRate;
        } else {
            // -Float.MAX_VALUE marks a missing SMTA entry and is mapped to a base speed of 1.0
            // below.
            captureFrameRate = -3.4028235E38f;
        }
        // Speed is relative to 30 fps: a 240 fps capture gives 8.0, and a 30 fps capture gives
        // 1.0.
        this.baseSpeed = captureFrameRate == -3.4028235E38f ? 1.0f : captureFrameRate / 30.0f;
        ImmutableList entries = metadata.getEntriesOfType(SlowMotionData.class);
        ImmutableList segments = ImmutableList.sortedCopyOf(SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR,
                Iterables.concat(Iterables.transform(entries, new TransformFunction(29))));
        ImmutableSortedMap speedMap;
        if (segments.isEmpty()) {
            speedMap = ImmutableSortedMap.of();
        } else {
            // Starts are written before ends, so where one segment ends exactly as another starts,
            // the slowed speed is kept. Example: base 8.0 and a 1000–2000 ms segment with divisor
            // 8 give {1000000: 1.0, 2000000: 8.0}.
            TreeMap treeMap = new TreeMap();
            // Each segment start switches to its slowed-down speed.
            for (int i = 0; i < segments.size(); i++) {
                SlowMotionData.Segment segment = (SlowMotionData.Segment) segments.get(i);
                treeMap.put(Util.msToUs(segment.startTimeMs), this.baseSpeed / segment.speedDivisor);
            }
            // Each segment end returns to the base speed unless another segment starts there.
            for (int i2 = 0; i2 < segments.size(); i2++) {
                SlowMotionData.Segment segment2 = (SlowMotionData.Segment) segments.get(i2);
                if (!treeMap.containsKey(Util.msToUs(segment2.endTimeMs))) {
                    treeMap.put(Util.msToUs(segment2.endTimeMs), this.baseSpeed);
                }
            }
            speedMap = ImmutableSortedMap.copyOf(treeMap);
        }
        this.speedByTimeUs = speedMap;
    }

    @Override // androidx.media3.common.audio.SpeedProvider
    public final long getNextSpeedChangeTimeUs(long timeUs) {
        Preconditions.checkArgument(timeUs >= 0);
        Long l = (Long) this.speedByTimeUs.higherKey(Long.valueOf(timeUs));
        if (l != null) {
            return l.longValue();
        }
        // With no later change this returns C.TIME_UNSET. In the example map, 1000000 yields
        // 2000000, and 2000000 yields C.TIME_UNSET.
        return -9223372036854775807L;
    }

    @Override // androidx.media3.common.audio.SpeedProvider
    public final float getSpeed(long timeUs) {
        Preconditions.checkArgument(timeUs >= 0);
        Map.Entry floorEntry = this.speedByTimeUs.floorEntry(Long.valueOf(timeUs));
        if (floorEntry != null) {
            return ((Float) floorEntry.getValue()).floatValue();
        }
        // Times before the first change, such as 500000 in the example, get the base speed; with
        // no segments, every time does.
        return this.baseSpeed;
    }
}
