package com;

import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Shared drawing objects of CheckoutGraphic.drawFrontCounter, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class FrontCounterNumberCache {
    public static final RectF resizedFrame = new RectF();
    public static final RectF originalFrame = new RectF(0f, 0f, 172f, 67f);
    public static final RectF textRect = new RectF();
    public static final TextPaint textPaint = new TextPaint();
    public static final TextLayoutHelper textLayout = new TextLayoutHelper();
}
