package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shared drawing objects of CheckoutGraphic.drawTableServiceFamily, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class GraphicResources {
    public static final Paint paint = new Paint();
    public static final RectF resizedFrame = new RectF();
    public static final RectF originalFrame = new RectF(0f, 0f, 327f, 252f);
    public static final RectF shadowRect = new RectF();
    public static final Path shadowPath = new Path();
    public static final RectF tableLegRect = new RectF();
    public static final Path tableLegPath = new Path();
    public static final RectF tableTopRect = new RectF();
    public static final Path tableTopPath = new Path();
    public static final RectF leftChairOuterLegRect = new RectF();
    public static final Path leftChairOuterLegPath = new Path();
    public static final RectF leftChairOuterLegShadeRect = new RectF();
    public static final Path leftChairOuterLegShadePath = new Path();
    public static final RectF leftChairInnerLegRect = new RectF();
    public static final Path leftChairInnerLegPath = new Path();
    public static final RectF leftChairInnerLegShadeRect = new RectF();
    public static final Path leftChairInnerLegShadePath = new Path();
    public static final RectF leftChairRect = new RectF();
    public static final Path leftChairPath = new Path();
    public static final RectF rightChairOuterLegRect = new RectF();
    public static final Path rightChairOuterLegPath = new Path();
    public static final RectF rightChairOuterLegShadeRect = new RectF();
    public static final Path rightChairOuterLegShadePath = new Path();
    public static final RectF rightChairInnerLegRect = new RectF();
    public static final Path rightChairInnerLegPath = new Path();
    public static final RectF rightChairInnerLegShadeRect = new RectF();
    public static final Path rightChairInnerLegShadePath = new Path();
    public static final RectF rightChairRect = new RectF();
    public static final Path rightChairPath = new Path();
    public static final RectF badgeRect = new RectF();
    public static final Path badgePath = new Path();
    public static final RectF labelRect = new RectF();
    public static final RectF labelFrame = new RectF();
}
