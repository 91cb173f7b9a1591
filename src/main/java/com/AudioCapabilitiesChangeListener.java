/*
 * Listens for audio-capability changes and passes them to the shared
 * AudioTrackAudioOutputProvider. It stores the new capabilities on the provider and notifies the
 * provider's listener set, but only when the new value differs from a current value that is not
 * null.
 */
package com;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;

public final class AudioCapabilitiesChangeListener implements AudioCapabilitiesReceiver.Listener {
    public final AudioTrackAudioOutputProvider audioOutputProvider;

    public AudioCapabilitiesChangeListener(AudioTrackAudioOutputProvider audioTrackAudioOutputProvider) {
        this.audioOutputProvider = audioTrackAudioOutputProvider;
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        AudioTrackAudioOutputProvider audioTrackAudioOutputProvider = this.audioOutputProvider;
        audioTrackAudioOutputProvider.c();
        AudioCapabilities currentCapabilities = audioTrackAudioOutputProvider.i;
        // A null current value also returns early, so this method never installs the first
        // capabilities. An equal value is ignored, so listeners are not told about a change that
        // did not happen.
        if (currentCapabilities == null || audioCapabilities.equals(currentCapabilities)) {
            return;
        }
        audioTrackAudioOutputProvider.i = audioCapabilities;
        ListenerSet listenerSet = audioTrackAudioOutputProvider.g;
        // The event is sent only when the provider has a listener set; with none, the stored
        // capabilities still change but nobody is notified.
        if (listenerSet != null) {
            listenerSet.sendEvent(new CallbackDispatcher3(24));
        }
    }
}
