/*
 * Holds drawing objects shared by every caller: one Paint, a fixed 41 by 52 bounds rectangle, and
 * scratch rectangles and paths.
 */
package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class MapPinDrawables {
    public static final Paint paint = new Paint();
    public static final RectF markerBounds = new RectF(0.0f, 0.0f, 41.0f, 52.0f);
    /**
     * Scratch objects keep whatever the last user left in them, so each use must set them up again
     * first.
     */
    public static final RectF scratchRect1 = new RectF();
    public static final RectF scratchRect2 = new RectF();
    public static final Path scratchPath1 = new Path();
    public static final RectF scratchRect3 = new RectF();
    public static final Path scratchPath2 = new Path();
    public static final RectF scratchRect4 = new RectF();
    public static final Path scratchPath3 = new Path();
}
