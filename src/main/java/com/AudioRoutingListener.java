/*
 * Reacts to audio routing changes by handing the owner and the new routing to a ReleaseTask on the
 * shared background executor, and does nothing while the owner has no listener.
 */
package com;

import android.media.AudioRouting;

import androidx.media3.common.util.BackgroundExecutor;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioOwner owner;

    public AudioRoutingListener(AudioOwner owner) {
        this.owner = owner;
    }

    @Override // android.media.AudioRouting.OnRoutingChangedListener
    public final void onRoutingChanged(AudioRouting routing) {
        AudioOwner audioOwner = owner;
        if (audioOwner.listener == null) {
            return;
        }
        BackgroundExecutor.get().execute(new ReleaseTask(audioOwner, routing, 22));
    }
}
