package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shared drawing objects of CheckoutGraphic.drawDriveThru, written from its calls there: one static
 * instance each, which every draw overwrites.
 */
public abstract class DriveThruDrawCache {
    public static final Paint paint = new Paint();
    public static final RectF resizedFrame = new RectF();
    public static final RectF originalFrame = new RectF(0f, 0f, 327f, 252f);
    public static final RectF foodPriceRect = new RectF();
    public static final Path foodPricePath = new Path();
    public static final RectF discoLaranjaRect = new RectF();
    public static final Path discoLaranjaPath = new Path();
    public static final RectF cabeloDetalheRect = new RectF();
    public static final Path cabeloDetalhePath = new Path();
    public static final RectF cabeloDetalheDuplicadoDuplicadoRect = new RectF();
    public static final Path cabeloDetalheDuplicadoDuplicadoPath = new Path();
    public static final RectF cabeloDetalheDuplicado2Rect = new RectF();
    public static final Path cabeloDetalheDuplicado2Path = new Path();
    public static final RectF cabeloDetalheDuplicado3Rect = new RectF();
    public static final Path cabeloDetalheDuplicado3Path = new Path();
    public static final RectF cabeloDetalheDuplicado4Rect = new RectF();
    public static final Path cabeloDetalheDuplicado4Path = new Path();
    public static final RectF elementoCaixaRect = new RectF();
    public static final Path elementoCaixaPath = new Path();
    public static final RectF subtractionRect = new RectF();
    public static final Path subtractionPath = new Path();
    public static final RectF driveTruLogoRect = new RectF();
    public static final Path driveTruLogoPath = new Path();
    public static final RectF labelAdjustmentRect = new RectF();
    public static final Path labelAdjustmentPath = new Path();
    public static final RectF labelRect = new RectF();
    public static final RectF labelFrame = new RectF();
}
