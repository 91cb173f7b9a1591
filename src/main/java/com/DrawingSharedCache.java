package com;

import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Single shared mutable instances. Each user overwrites earlier contents, so set them before every
 * use.
 */
public abstract class DrawingSharedCache {

    public static final RectF unitRect = new RectF(0, 0, 90, 90);
    public static final RectF scratchRect = new RectF();
    public static final RectF tempRect = new RectF();

    public static final TextPaint textPaint = new TextPaint();
    public static final TextLayoutHelper helper = new TextLayoutHelper();
}
