package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shared drawing objects of CheckoutGraphic.drawIm_paintcode_order_confirmed_table_service_family, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class ShapeResources2 {
    public static final Paint paint = new Paint();
    public static final RectF resizedRect = new RectF();
    public static final RectF designRect = new RectF(0f, 0f, 327f, 252f);
    public static final RectF ovalRect = new RectF();
    public static final Path ovalPath = new Path();
    public static final RectF bodyRect = new RectF();
    public static final Path bodyPath = new Path();
    public static final RectF trayRect = new RectF();
    public static final Path trayPath = new Path();
    public static final RectF leftLegRect = new RectF();
    public static final Path leftLegPath = new Path();
    public static final RectF leftSlotRect = new RectF();
    public static final Path leftSlotPath = new Path();
    public static final RectF rightLegRect = new RectF();
    public static final Path rightLegPath = new Path();
    public static final RectF rightSlotRect = new RectF();
    public static final Path rightSlotPath = new Path();
    public static final RectF leftBagRect = new RectF();
    public static final Path leftBagPath = new Path();
    public static final RectF rightStripRect = new RectF();
    public static final Path rightStripPath = new Path();
    public static final RectF rightSlot2Rect = new RectF();
    public static final Path rightSlot2Path = new Path();
    public static final RectF stripRect = new RectF();
    public static final Path stripPath = new Path();
    public static final RectF slotRect = new RectF();
    public static final Path slotPath = new Path();
    public static final RectF bagRect = new RectF();
    public static final Path bagPath = new Path();
    public static final RectF topCircleRect = new RectF();
    public static final Path topCirclePath = new Path();
    public static final RectF receiptRect = new RectF();
    public static final Path receiptPath = new Path();
}
