package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shared drawing objects of CheckoutGraphic.drawTableServiceSingle, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class CheckoutShapeCache {
    public static final Paint paint = new Paint();
    public static final RectF scaledRect = new RectF();
    public static final RectF originalFrame = new RectF(0f, 0f, 327f, 252f);
    public static final RectF ovalRect = new RectF();
    public static final Path ovalPath = new Path();
    public static final RectF lidRect = new RectF();
    public static final Path lidPath = new Path();
    public static final RectF tubeRect = new RectF();
    public static final Path tubePath = new Path();
    public static final RectF leftHandleRect = new RectF();
    public static final Path leftHandlePath = new Path();
    public static final RectF leftInnerRect = new RectF();
    public static final Path leftInnerPath = new Path();
    public static final RectF rightHandleRect = new RectF();
    public static final Path rightHandlePath = new Path();
    public static final RectF rightInnerRect = new RectF();
    public static final Path rightInnerPath = new Path();
    public static final RectF ringRect = new RectF();
    public static final Path ringPath = new Path();
    public static final RectF circleRect = new RectF();
    public static final Path circlePath = new Path();
    public static final RectF clipRect = new RectF();
    public static final RectF fillRect = new RectF();
}
