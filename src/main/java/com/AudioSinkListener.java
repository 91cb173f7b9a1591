/*
 * Relays a format-support change from an audio output provider to the listener held in the sink's
 * q field, as onAudioCapabilitiesChanged. When that field is null, the change is dropped.
 */
package com;

import androidx.media3.exoplayer.audio.AudioOutputProvider;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class AudioSinkListener implements AudioOutputProvider.Listener {
    public final DefaultAudioSink audioSink;

    public AudioSinkListener(DefaultAudioSink defaultAudioSink) {
        this.audioSink = defaultAudioSink;
    }

    @Override
    public final void onFormatSupportChanged() {
        AudioSink.Listener listener = this.audioSink.q;
        if (listener != null) {
            listener.onAudioCapabilitiesChanged();
        }
    }
}
