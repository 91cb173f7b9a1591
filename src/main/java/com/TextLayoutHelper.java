package com;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Lays out the label text of CheckoutGraphic's drawings, written from their calls: the text centred in the
 * given width.
 */
public final class TextLayoutHelper {

    public StaticLayout obtainStaticLayout(int width, CharSequence text, TextPaint paint) {
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
    }
}
