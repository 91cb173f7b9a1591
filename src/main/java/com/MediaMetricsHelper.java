/*
 * Groups static one-call wrappers around Android platform types: the foreground-service start
 * exception, Location, LogSessionId, and the media metrics builders for playback and track
 * changes. Each method forwards its arguments to a single platform call. The builder setters
 * change the builder passed in and return nothing, while setPlayerName returns the builder.
 */
package com;

import android.app.ForegroundServiceStartNotAllowedException;
import android.location.Location;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsHelper {
    public static boolean isForegroundException(IllegalStateException illegalStateException) {
        // instanceof yields false for null, so a null argument returns false instead of throwing.
        return illegalStateException instanceof ForegroundServiceStartNotAllowedException;
    }

    public static ForegroundServiceStartNotAllowedException castToForegroundException(IllegalStateException illegalStateException) {
        // Throws ClassCastException unless isForegroundException returned true for the same
        // argument; a null argument passes the cast as null.
        return (ForegroundServiceStartNotAllowedException) illegalStateException;
    }

    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
        // The player name is a fixed string, not taken from any argument.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static String getExceptionMessage(ForegroundServiceStartNotAllowedException foregroundServiceStartNotAllowedException) {
        return foregroundServiceStartNotAllowedException.getMessage();
    }

    public static void touchMessage(ForegroundServiceStartNotAllowedException foregroundServiceStartNotAllowedException) {
        foregroundServiceStartNotAllowedException.getMessage();
    }

    public static void setMockLocation(Location location) {
        location.setMock(true);
    }

    public static boolean isNoneSessionId(LogSessionId logSessionId) {
        // Compares with equals against the LOG_SESSION_ID_NONE constant, so a distinct object that
        // is equal to it also counts as none.
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    /**
     * The value goes to the builder unchanged; no range check happens here.
     */
    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }

    public static void setBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void setHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
