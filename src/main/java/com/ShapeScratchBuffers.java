/*
 * Static drawing objects shared by all callers: one Paint, a fixed 327 by 252 reference frame, a
 * frame for a resized copy, and eleven rectangles, the first five of which are paired with a Path.
 */
package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class ShapeScratchBuffers {
    /**
     * These are shared static objects, so a change made by one caller is seen by every other
     * caller, and uses must not overlap.
     */
    public static final Paint paint = new Paint();
    /**
     * Reference size of the drawing before scaling; its right and bottom give a width of 327 and a
     * height of 252.
     */
    public static final RectF originalFrame = new RectF(0.0f, 0.0f, 327.0f, 252.0f);
    /**
     * Starts empty and holds nothing until a caller sets it.
     */
    public static final RectF resizedFrame = new RectF();
    public static final RectF firstShapeRect = new RectF();
    public static final Path firstShapePath = new Path();
    public static final RectF secondShapeRect = new RectF();
    public static final Path secondShapePath = new Path();
    public static final RectF thirdShapeRect = new RectF();
    public static final Path thirdShapePath = new Path();
    public static final RectF fourthShapeRect = new RectF();
    public static final Path fourthShapePath = new Path();
    public static final RectF fifthShapeRect = new RectF();
    public static final Path fifthShapePath = new Path();
    public static final RectF sixthShapeRect = new RectF();
    public static final RectF seventhShapeRect = new RectF();
    public static final RectF eighthShapeRect = new RectF();
    public static final RectF ninthShapeRect = new RectF();
    public static final RectF tenthShapeRect = new RectF();
    public static final RectF eleventhShapeRect = new RectF();
}
