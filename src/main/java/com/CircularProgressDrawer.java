/*
 * Draw callback for a circular progress indicator that reads the current progress, draws the
 * remaining track arc in the track colour, then draws the progress arc in the indicator colour
 * with the same stroke. The progress arc starts at 270 degrees, which is the top of the circle in
 * Compose's clockwise arc angles. The track begins after it, with a gap at each end. The gap's
 * size comes from the stroke cap and from whether the drawing area is taller than it is wide.
 */
package com;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1 {
    public final Function0 progressProvider;
    public final int cap;
    public final float sizeDp;
    public final float strokeWidthDp;
    public final long trackColor;
    public final Stroke stroke;
    public final long indicatorColor;

    public CircularProgressDrawer(Function0 progressProvider, int cap, float sizeDp, float strokeWidthDp, long trackColor, Stroke stroke, long indicatorColor) {
        this.progressProvider = progressProvider;
        this.cap = cap;
        this.sizeDp = sizeDp;
        this.strokeWidthDp = strokeWidthDp;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.indicatorColor = indicatorColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float f = ProgressIndicatorKt.a;
        // Progress is scaled to degrees, so a progress of 0.25 gives a 90 degree sweep.
        float sweep = ((Number) this.progressProvider.invoke()).floatValue() * 360.0f;
        // Size is packed as width in the high 32 bits and height in the low 32 bits
        float gapDp = (StrokeCap.equals_impl0(this.cap, StrokeCap.Companion.getButt_KaPHkGw())
                || Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 0xffffffffL))
                        > Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)))
                ? this.sizeDp : Dp.constructor_impl(this.sizeDp + this.strokeWidthDp);
        // Gap converted to degrees of the circle's circumference
        float gapAngle = gapDp / (float) (drawScope.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)))
                * 3.141592653589793) * 360.0f;
        // With sweep 90 and gapAngle 10, the start is 10 + 360 = 370, or 10 degrees past the end
        // of the progress arc; min() caps the gap at the sweep, so a small progress never pushes
        // the track far away.
        float trackStart = Math.min(sweep, gapAngle) + (270.0f + sweep);
        // Continuing that example, 360 - 90 - 20 = 250, so the track runs from 10 to 260 and
        // leaves 10 degrees free on both sides; at sweep 0 both min terms are 0 and the track is a
        // full circle.
        float trackSweep = 360.0f - sweep - Math.min(sweep, gapAngle) * 2;
        Stroke stroke = this.stroke;
        ProgressIndicatorKt.a(drawScope, trackStart, trackSweep, this.trackColor, stroke);
        // The progress arc is drawn last, so it paints over the track wherever the two would
        // touch.
        ProgressIndicatorKt.a(drawScope, 270.0f, sweep, this.indicatorColor, stroke);
        return Unit.INSTANCE;
    }
}
