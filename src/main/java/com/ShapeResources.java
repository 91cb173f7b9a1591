/*
 * Holds one Paint and a set of RectF and Path instances in static fields, all created once when
 * the class loads, so every caller shares and overwrites the same objects.
 */
package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class ShapeResources {


    /**
     * The references are final but the objects are mutable and shared, so only one caller at a
     * time may fill and draw with them.
     */
    public static final Paint paint = new Paint();
    /**
     * canvasBounds is the only one sized at load time, 327 by 252 with its origin at 0,0; the rest
     * start empty.
     */
    public static final RectF canvasBounds = new RectF(0.0f, 0.0f, 327.0f, 252.0f);
    public static final RectF outerBounds = new RectF();
    public static final RectF innerBounds = new RectF();
    public static final Path outerPath = new Path();
    public static final RectF innerPathBounds = new RectF();
    public static final Path outerArcPath = new Path();
    public static final RectF innerArcBounds = new RectF();
    public static final Path innerArcPath = new Path();
    public static final RectF leftBounds = new RectF();
    public static final Path leftPath = new Path();
    public static final RectF rightBounds = new RectF();
    public static final Path rightPath = new Path();
    public static final RectF topBounds = new RectF();
    public static final Path topPath = new Path();
    public static final RectF bottomBounds = new RectF();
    public static final Path bottomPath = new Path();
    public static final RectF lensBounds = new RectF();
    public static final Path lensPath = new Path();
    public static final RectF shadowBounds = new RectF();
    public static final RectF highlightBounds = new RectF();

}
