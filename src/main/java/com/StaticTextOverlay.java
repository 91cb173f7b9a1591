/*
 * Text overlay that shows the same span on every frame: getText ignores the presentation time and
 * returns the span given at construction.
 */
package com;

import android.text.SpannableString;

import androidx.media3.effect.TextOverlay;

public final class StaticTextOverlay extends TextOverlay {
    public final SpannableString text;

    public StaticTextOverlay(SpannableString text) {
        this.text = text;
    }

    @Override
    public final SpannableString getText(long presentationTimeUs) {
        return this.text;
    }
}
