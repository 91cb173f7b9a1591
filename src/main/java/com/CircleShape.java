/*
 * Builds a Compose outline that rounds a rectangle by half its shorter side, so a square becomes a
 * circle and a wider box becomes a pill.
 */
package com;

import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class CircleShape implements Shape {
    public static final CircleShape CIRCLE = new CircleShape();

    @Override // androidx.compose.ui.graphics.Shape
    public final Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        // Half the smaller side: a 100x60 size gives radius 30, the largest corner that fits on
        // both axes.
        float radius = Size.getMinDimension_impl(size) / 2.0f;
        // Pack the radius into both halves of the CornerRadius value
        long fl_x = (long) Float.floatToRawIntBits(radius) << 32;
        // The mask stops the sign-extended int from spilling into the upper 32 bits, which hold
        // the x radius.
        long fl_y = Float.floatToRawIntBits(radius) & 4294967295L;
        long cornerRadius = CornerRadius.constructor_impl(fl_x | fl_y);
        // The same radius is used for all four corners of a rect that starts at the origin and
        // spans the full size.
        return new Outline.Rounded(RoundRectKt.RoundRect_ZAM2FJo(SizeKt.toRect_uvyYCjk(size), cornerRadius, cornerRadius, cornerRadius, cornerRadius));
    }
}
