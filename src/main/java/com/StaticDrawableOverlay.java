/*
 * Overlay whose drawable and settings stay the same for the whole video: both getters ignore the
 * presentation time and return the values given at construction.
 */
package com;

import android.graphics.drawable.Drawable;

import androidx.media3.common.OverlaySettings;
import androidx.media3.effect.DrawableOverlay;
import androidx.media3.effect.StaticOverlaySettings;

public final class StaticDrawableOverlay extends DrawableOverlay {
    public final Drawable drawable;
    public final StaticOverlaySettings overlaySettings;

    public StaticDrawableOverlay(Drawable drawable, StaticOverlaySettings overlaySettings) {
        this.drawable = drawable;
        this.overlaySettings = overlaySettings;
    }

    @Override
    public final Drawable getDrawable(long presentationTimeUs) {
        return this.drawable;
    }

    @Override
    public final OverlaySettings getOverlaySettings(long presentationTimeUs) {
        return this.overlaySettings;
    }
}
