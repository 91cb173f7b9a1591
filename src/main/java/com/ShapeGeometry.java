/*
 * Holds shared drawing objects for one fixed-size shape: a Paint, a RectF spanning 0,0 to 327,252,
 * and a pool of reusable RectF and Path instances. All are static and final, so every user shares
 * the same mutable objects. Whatever one drawing leaves in them is still there for the next, so
 * each user must reset them before use.
 */
package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class ShapeGeometry {
    /**
     * One Paint for all drawing. Any colour, style or width set on it persists until the next user
     * changes it.
     */
    public static final Paint paint = new Paint();
    /**
     * Bounds are 327 wide and 252 tall from the origin. Left and top are 0, so right equals the
     * width and bottom equals the height.
     */
    public static final RectF frame = new RectF(0.0f, 0.0f, 327.0f, 252.0f);
    /**
     * Each scratch object starts empty and is allocated once at class load, not on every draw.
     */
    public static final RectF scratchRect1 = new RectF();
    public static final RectF scratchRect2 = new RectF();
    public static final Path scratchPath1 = new Path();
    public static final RectF scratchRect3 = new RectF();
    public static final Path scratchPath2 = new Path();
    public static final RectF scratchRect4 = new RectF();
    public static final Path scratchPath3 = new Path();
    public static final RectF scratchRect5 = new RectF();
    public static final Path scratchPath4 = new Path();
    public static final RectF scratchRect6 = new RectF();
    public static final Path scratchPath5 = new Path();
    public static final RectF scratchRect7 = new RectF();
    public static final Path scratchPath6 = new Path();
    public static final RectF scratchRect8 = new RectF();
    public static final Path scratchPath7 = new Path();
    public static final RectF scratchRect9 = new RectF();
    public static final Path scratchPath8 = new Path();
    public static final RectF scratchRect10 = new RectF();
    public static final Path scratchPath9 = new Path();
    public static final RectF scratchRect11 = new RectF();
    public static final Path scratchPath10 = new Path();
    public static final RectF scratchRect12 = new RectF();
    public static final Path scratchPath11 = new Path();
    public static final RectF scratchRect13 = new RectF();
    public static final Path scratchPath12 = new Path();
    public static final RectF scratchRect14 = new RectF();
    public static final Path scratchPath13 = new Path();
    public static final RectF scratchRect15 = new RectF();
    public static final Path scratchPath14 = new Path();
    public static final RectF scratchRect16 = new RectF();
    public static final Path scratchPath15 = new Path();
    public static final RectF scratchRect17 = new RectF();
    public static final Path scratchPath16 = new Path();
    public static final RectF scratchRect18 = new RectF();
    public static final RectF scratchRect19 = new RectF();
}
