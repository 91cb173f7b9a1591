package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shared drawing objects of CheckoutGraphic.drawSelfServiceRecovery, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class ShapeCache {
    public static final Paint paint = new Paint();
    public static final RectF canvasRect = new RectF();
    public static final RectF baseRect = new RectF(0f, 0f, 327f, 221f);
    public static final RectF bodyRect = new RectF();
    public static final Path bodyPath = new Path();
    public static final RectF innerRect = new RectF();
    public static final Path innerPath = new Path();
    public static final RectF highlightRect = new RectF();
    public static final Path highlightPath = new Path();
    public static final RectF sparkleRect = new RectF();
    public static final Path sparklePath = new Path();
    public static final RectF leftRect = new RectF();
    public static final Path leftPath = new Path();
    public static final RectF leftOutlineRect = new RectF();
    public static final Path leftOutlinePath = new Path();
    public static final RectF barRect = new RectF();
    public static final Path barPath = new Path();
    public static final RectF barOutlineRect = new RectF();
    public static final Path barOutlinePath = new Path();
    public static final RectF barShadowRect = new RectF();
    public static final Path barShadowPath = new Path();
    public static final RectF ovalRect = new RectF();
    public static final Path ovalPath = new Path();
    public static final RectF tagRect = new RectF();
    public static final Path tagPath = new Path();
    public static final RectF clipRect = new RectF();
    public static final RectF contentRect = new RectF();
}
