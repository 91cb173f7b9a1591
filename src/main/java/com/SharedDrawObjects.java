/*
 * Holds static drawing objects shared across the process: a fixed 90 by 90 bounds rectangle, two
 * empty RectF instances, one TextPaint and one TextLayoutHelper. All are mutable, so a change made
 * through one caller is seen by every other.
 */
package com;

import android.graphics.RectF;
import android.text.TextPaint;

public abstract class SharedDrawObjects {

    public static final RectF defaultBounds = new RectF(0.0f, 0.0f, 90.0f, 90.0f);
    public static final RectF scratchRect = new RectF();
    public static final RectF tempRect = new RectF();
    public static final TextPaint scratchTextPaint = new TextPaint();
    public static final TextLayoutHelper sharedHelper = new TextLayoutHelper();
}
