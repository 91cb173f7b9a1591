package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shared drawing objects of CheckoutGraphic.drawCurbspot, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class CurbspotGeometry {
    public static final Paint paint = new Paint();
    public static final RectF resizedFrame = new RectF();
    public static final RectF originalFrame = new RectF(0f, 0f, 327f, 252f);
    public static final RectF ovalRect = new RectF();
    public static final Path ovalPath = new Path();
    public static final RectF roundedRectangle15Rect = new RectF();
    public static final Path roundedRectangle15Path = new Path();
    public static final RectF bezierRect = new RectF();
    public static final Path bezierPath = new Path();
    public static final RectF bezier3Rect = new RectF();
    public static final Path bezier3Path = new Path();
    public static final RectF rectangle7Rect = new RectF();
    public static final Path rectangle7Path = new Path();
    public static final RectF rectangle7SubtractionRect = new RectF();
    public static final Path rectangle7SubtractionPath = new Path();
    public static final RectF smileGuyRect = new RectF();
    public static final Path smileGuyPath = new Path();
    public static final RectF bezier2Rect = new RectF();
    public static final Path bezier2Path = new Path();
    public static final RectF rectangleRect = new RectF();
    public static final Path rectanglePath = new Path();
    public static final RectF rectangle3Rect = new RectF();
    public static final Path rectangle3Path = new Path();
    public static final RectF roundedRectangle3Rect = new RectF();
    public static final Path roundedRectangle3Path = new Path();
    public static final RectF bezier4Rect = new RectF();
    public static final Path bezier4Path = new Path();
    public static final RectF bezier5Rect = new RectF();
    public static final Path bezier5Path = new Path();
    public static final RectF rectangle2Rect = new RectF();
    public static final Path rectangle2Path = new Path();
    public static final RectF rectangle5Rect = new RectF();
    public static final Path rectangle5Path = new Path();
    public static final RectF labelFrameRect = new RectF();
    public static final RectF labelDrawingRect = new RectF();
    public static final RectF idleOvalRect = new RectF();
    public static final Path idleOvalPath = new Path();
    public static final RectF idleBezierRect = new RectF();
    public static final Path idleBezierPath = new Path();
    public static final RectF oval3Rect = new RectF();
    public static final Path oval3Path = new Path();
    public static final RectF bezier6Rect = new RectF();
    public static final Path bezier6Path = new Path();
    public static final RectF bezier7Rect = new RectF();
    public static final Path bezier7Path = new Path();
    public static final RectF bezier8Rect = new RectF();
    public static final Path bezier8Path = new Path();
    public static final RectF idleLabelFrameRect = new RectF();
    public static final RectF idleLabelDrawingRect = new RectF();
}
