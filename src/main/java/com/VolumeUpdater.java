/*
 * Maps a stream's current volume state to its state after a target volume is requested, as a Guava
 * Function. The field named streamType holds the target volume, and flags are passed straight to
 * setStreamVolume.
 */
package com;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

public final class VolumeUpdater implements Function {
    public final AudioVolumeController volumeController;
    public final int streamType;
    public final int flags;

    public VolumeUpdater(AudioVolumeController audioVolumeController, int streamType, int flags) {
        this.volumeController = audioVolumeController;
        this.streamType = streamType;
        this.flags = flags;
    }

    @Override
    public final Object apply(Object obj) {
        BackgroundState backgroundState = (BackgroundState) obj;
        AudioVolumeController audioVolumeController = this.volumeController;
        // getClass() throws NullPointerException early if no controller was given.
        audioVolumeController.getClass();
        int currentVolume = backgroundState.volume;
        int stream = backgroundState.streamType;
        int targetVolume = this.streamType;
        // A change is applied only when it lies within the stream's min and max. For example, with
        // range 0 to 15, current volume 7 and target 10, the volume is set and the state re-read.
        // A target of 7 or 20 returns the input state unchanged.
        if (targetVolume != currentVolume && targetVolume >= backgroundState.minVolume && targetVolume <= backgroundState.maxVolume) {
            Preconditions.checkNotNull(audioVolumeController.audioManager).setStreamVolume(stream, targetVolume, this.flags);
            // Returns a fresh state read from the controller for the same stream, instead of
            // editing the old one.
            return audioVolumeController.readStreamState(stream);
        }
        return backgroundState;
    }
}
