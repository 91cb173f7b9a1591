/*
 * Truth correspondence that treats two media3 Timelines as equal when the test utility reports
 * them the same; both arguments must be Timelines.
 */
package com;

import androidx.media3.common.Timeline;
import androidx.media3.test.utils.TestUtil;

import com.google.common.truth.Correspondence;

public final class TimelineEqualityPredicate implements Correspondence.BinaryPredicate {
    @Override
    public final boolean apply(Object timelineA, Object timelineB) {
        return TestUtil.timelinesAreSame((Timeline) timelineA, (Timeline) timelineB);
    }
}
