package com;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * The outlined step that CheckoutGraphic's drawings call after a shape's last point, written from those
 * calls: closes the contour, resets the shared paint to the flags and style and sets the path's fill rule;
 * the caller sets the colour.
 */
public abstract class PaintResetHelper {

    public static void resetPaintAndPath(int flags, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        path.close();
        paint.reset();
        paint.setFlags(flags);
        path.setFillType(fillType);
        paint.setStyle(style);
    }
}
