/*
 * Runs one of two actions on an AudioBecomingNoisyManager, chosen by kind: registering its
 * receiver for the audio-becoming-noisy broadcast, or unregistering it.
 */
package com;

import android.content.IntentFilter;

import androidx.media3.common.audio.AudioBecomingNoisyManager;

public final class AudioBecomingNoisyRunnable implements Runnable {
    public final AudioBecomingNoisyManager manager;
    public final int kind;

    public AudioBecomingNoisyRunnable(AudioBecomingNoisyManager audioBecomingNoisyManager, int i) {
        this.kind = i;
        this.manager = audioBecomingNoisyManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 registers the manager's receiver on the manager's context; any other kind
            // value unregisters it, so an unregister must follow a matching register.
            case 0:
                AudioBecomingNoisyManager audioBecomingNoisyManager = this.manager;
                audioBecomingNoisyManager.context.registerReceiver(audioBecomingNoisyManager.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                return;
            default:
                AudioBecomingNoisyManager audioBecomingNoisyManager2 = this.manager;
                audioBecomingNoisyManager2.context.unregisterReceiver(audioBecomingNoisyManager2.receiver);
                return;
        }
    }
}
