/*
 * Static drawing objects shared by all callers: a fixed 90 by 90 bounds rectangle, two empty
 * scratch rectangles, a TextPaint and a TextLayoutHelper.
 */
package com;

import android.graphics.RectF;
import android.text.TextPaint;

public abstract class TextRenderScratch {
    public static final RectF defaultBounds = new RectF(0f, 0f, 90f, 90f);
    public static final RectF tempBounds = new RectF();
    public static final RectF tempRect = new RectF();
    public static final TextPaint measurePaint = new TextPaint();
    public static final TextLayoutHelper sharedHelper = new TextLayoutHelper();
}
