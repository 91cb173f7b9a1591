/*
 * Base for one selectable format within a track group. It keeps the group, the two indices, and
 * the Format looked up from the group at formatIndex.
 */
package com;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public abstract class TrackCandidate {
    public final Format format;
    public final int formatIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;

    public TrackCandidate(TrackGroup trackGroup, int trackIndex, int formatIndex) {
        this.trackIndex = trackIndex;
        this.trackGroup = trackGroup;
        this.formatIndex = formatIndex;
        // The format is looked up once here, so formatIndex must be valid for trackGroup when the
        // object is built.
        this.format = trackGroup.getFormat(formatIndex);
    }

    public abstract int getSupportLevel();

    public abstract boolean isCompatibleWith(TrackCandidate trackCandidate);
}
