/*
 * Pairs a label with one track, storing its Tracks group, looked up once by index at construction,
 * and the track index within that group.
 */
package com;

import androidx.media3.common.Tracks;

public final class MediaTrackInfo {
    public final String label;
    public final Tracks.Group group;
    public final int trackIndex;

    public MediaTrackInfo(Tracks tracks, int groupIndex, int trackIndex, String label) {
        this.group = (Tracks.Group) tracks.getGroups().get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
