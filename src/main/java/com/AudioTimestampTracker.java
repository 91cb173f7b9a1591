/*
 * Pairs an AudioTrack with one reusable AudioTimestamp and mutable position, write and latency
 * fields that other code reads and updates directly.
 */
package com;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public long baseFramePosition;
    public long lastFramePosition;
    public long lastWriteFrame;
    public boolean hasTimestamp;
    public long latencyFrames;
    public final AudioTrack track;
    public final AudioTimestamp timestamp;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        this.track = audioTrack;
        // Allocated once here; every counter starts at zero and hasTimestamp at false.
        this.timestamp = new AudioTimestamp();
    }
}
