/*
 * Draws a rectangle with four independently sized corner radii, using the caller's Paint.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedCornerPainter implements ShapePainter {
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;

    public RoundedCornerPainter(float f, float f2, float f3, float f4) {
        this.topLeftRadius = f;
        this.topRightRadius = f2;
        this.bottomRightRadius = f3;
        this.bottomLeftRadius = f4;
    }

    @Override
    public final void draw(Canvas canvas, RectF rectF, Paint paint) {
        // A new Path is allocated on every draw call.
        Path path = new Path();
        float f = this.topLeftRadius;
        float f2 = this.topRightRadius;
        float f3 = this.bottomRightRadius;
        float f4 = this.bottomLeftRadius;
        // addRoundRect takes eight values as x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so repeating each radius makes every corner circular.
        path.addRoundRect(rectF, new float[]{f, f, f2, f2, f3, f3, f4, f4}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
