/*
 * Applies a step of an Rgb color space together with clamping. Mode 0 applies rgb.k to the input
 * and clamps the result between rgb.e and rgb.f. Any other mode clamps the input to that same
 * range first and then applies rgb.n. For example, with a range of 0 to 1, a mode-0 result of 1.2
 * becomes 1.0.
 */
package com;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbCoercingFunction implements DoubleFunction {
    public final int mode;
    public final Rgb rgb;

    public RgbCoercingFunction(Rgb rgb, int i) {
        this.mode = i;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int i = this.mode;
        Rgb rgb = this.rgb;
        switch (i) {
            case 0:
                return kotlin.ranges.RangesKt.coerceIn(rgb.k.invoke(d), rgb.e, rgb.f);
            default:
                return rgb.n.invoke(kotlin.ranges.RangesKt.coerceIn(d, rgb.e, rgb.f));
        }
    }
}
