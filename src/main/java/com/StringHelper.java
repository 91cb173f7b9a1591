package com;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Another name of PaintResetHelper's step, written from CheckoutGraphic's call.
 */
public abstract class StringHelper {

    public static void resetPaintAndPath(int flags, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        PaintResetHelper.resetPaintAndPath(flags, style, paint, fillType, path);
    }
}
