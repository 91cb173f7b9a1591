package com;

import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Shared drawing objects of CheckoutGraphic.drawFrontCounterSingle, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class TextResources {
    public static final RectF resizedBounds = new RectF();
    public static final RectF canvasBounds = new RectF(0f, 0f, 172f, 67f);
    public static final RectF textBounds = new RectF();
    public static final TextPaint textPaint = new TextPaint();
    public static final TextLayoutHelper layoutCache = new TextLayoutHelper();
}
