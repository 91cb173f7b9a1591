/*
 * Static helper that returns a drawable's optical insets; its annotation keeps the call from being
 * inlined.
 */
package com;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

import androidx.annotation.DoNotInline;

public abstract class DrawableInsetsHelper {
    @DoNotInline
    public static Insets getOpticalInsets(Drawable drawable) {
        return drawable.getOpticalInsets();
    }
}
