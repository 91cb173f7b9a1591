/*
 * Holds one process-wide instance each of several rectangles, a TextPaint and a TextLayoutHelper;
 * every user reads and changes the same objects.
 */
package com;

import android.graphics.RectF;
import android.text.TextPaint;

public abstract class TextMeasureBuffers {

    public static final RectF unitRect = new RectF(0f, 0f, 64f, 64f);
    public static final RectF tempRectA = new RectF();
    public static final RectF tempRectB = new RectF();

    public static final TextPaint textPaint = new TextPaint();

    public static final TextLayoutHelper measureHelper = new TextLayoutHelper();

}
