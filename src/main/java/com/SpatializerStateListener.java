package com;

import android.media.Spatializer;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * The spatializer tracker's state listener (written from its caller, SdkService's spatializer
 * role, a copy of media3's track selector code): a change of the spatializer's state makes the
 * track selector re-check its audio channel count constraints. That method is private in the
 * served media3 jar, so it is reached by name (LibraryInternals).
 */
public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final DefaultTrackSelector trackSelector;

    public SpatializerStateListener(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        LibraryInternals.call(this.trackSelector, "maybeInvalidateForAudioChannelCountConstraints");
    }

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        LibraryInternals.call(this.trackSelector, "maybeInvalidateForAudioChannelCountConstraints");
    }
}
