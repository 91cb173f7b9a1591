package com;

import android.text.SpannableString;

import androidx.media3.effect.TextOverlay;

public final class StaticTextOverlay extends TextOverlay {
    public final SpannableString text;

    public StaticTextOverlay(SpannableString spannableString) {
        this.text = spannableString;
    }

    /**
     * The time argument is ignored, so every frame draws the same text.
     */
    @Override
    public final SpannableString getText(long j) {
        return this.text;
    }
}
