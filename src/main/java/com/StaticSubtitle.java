/*
 * A subtitle with a single event at time zero, after which the same cue list applies at every
 * later time.
 */
package com;

import androidx.media3.extractor.text.Subtitle;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

public final class StaticSubtitle implements Subtitle {
    public final List cues;

    public StaticSubtitle(List cues) {
        this.cues = cues;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final List getCues(long timeUs) {
        // Negative times give the empty list; time 0 and later give the stored list itself.
        return timeUs >= 0 ? this.cues : Collections.EMPTY_LIST;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final long getEventTime(int index) {
        // Only index 0 is valid; any other value fails the argument check with
        // IllegalArgumentException.
        Preconditions.checkArgument(index == 0);
        return 0L;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final int getEventTimeCount() {
        return 1;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public final int getNextEventTimeIndex(long timeUs) {
        // Before zero, the next event is index 0; from zero on there is none, which is signalled
        // by -1.
        return timeUs < 0 ? 0 : -1;
    }
}
