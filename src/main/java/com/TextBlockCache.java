package com;

import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Shared drawing objects of CheckoutGraphic.drawSelfServiceRecovery, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class TextBlockCache {
    public static final RectF resultRect = new RectF();
    public static final RectF baseRect = new RectF(0f, 0f, 150f, 60f);
    public static final RectF textRect = new RectF();
    public static final TextPaint textPaint = new TextPaint();
    public static final TextLayoutHelper layoutHelper = new TextLayoutHelper();
}
