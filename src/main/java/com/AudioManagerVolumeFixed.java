/*
 * Exposes AudioManager.isVolumeFixed through a static helper that DoNotInline keeps out of
 * callers' bodies.
 */
package com;

import android.media.AudioManager;

import androidx.annotation.DoNotInline;

public abstract class AudioManagerVolumeFixed
{
    @DoNotInline
    public static boolean isVolumeFixed(AudioManager audioManager) {
        return audioManager.isVolumeFixed();
    }
}
