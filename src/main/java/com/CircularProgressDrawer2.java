/*
 * Draws one frame of a circular progress indicator with Compose. On each invoke it reads the
 * progress and two rotation values from State and converts a gap length into degrees. It then
 * rotates the canvas around the centre and passes a track span and an indicator span, each with
 * its colour and the shared stroke, to ProgressIndicatorKt.a. The canvas is saved before the
 * rotation and restored afterwards.
 */
package com;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer2 implements Function1 {
    public final State progressState;
    public final int strokeCap;
    public final float gapSize;
    public final float strokeWidth;
    public final State baseRotationState;
    public final State rotationOffsetState;
    public final long trackColor;
    public final Stroke stroke;
    public final long indicatorColor;

    public CircularProgressDrawer2(State progressState, int strokeCap, float gapSize, float strokeWidth, State baseRotationState, State rotationOffsetState, long trackColor, Stroke stroke, long indicatorColor) {
        this.progressState = progressState;
        this.strokeCap = strokeCap;
        this.gapSize = gapSize;
        this.strokeWidth = strokeWidth;
        this.baseRotationState = baseRotationState;
        this.rotationOffsetState = rotationOffsetState;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.indicatorColor = indicatorColor;
    }

    @Override
    public final Object invoke(Object obj) {
        long trackColor = this.trackColor;
        Stroke stroke = this.stroke;
        long indicatorColor = this.indicatorColor;
        DrawScope drawScope = (DrawScope) obj;
        float angleOffset = ProgressIndicatorKt.a;
        // Progress is scaled to degrees, so 0.25 gives 90.
        float sweep = ((Number) this.progressState.getValue()).floatValue() * 360.0F;
        int buttCap = StrokeCap.Companion.getButt_KaPHkGw();
        boolean isButtCap = StrokeCap.equals_impl0(this.strokeCap, buttCap);
        // The gap below is a dp length turned into degrees of the circumference: gap / (width in
        // dp × π) × 360. Width comes from the high 32 bits of the packed size and height from the
        // low bits. For a 48 dp wide area with a 4 dp gap and a butt cap, the result is about 9.5
        // degrees.
        float gapSize = this.gapSize;
        // The gap grows by the stroke width unless the cap is butt or the area is taller than wide
        float gapSweep = (!isButtCap && !(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 0xffffffffL))
                > Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32))) ? Dp.constructor_impl(gapSize + this.strokeWidth) : gapSize)
                / (float) (drawScope.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)))
                * 3.141592653589793) * 360.0F;
        float baseRotation = ((Number) this.baseRotationState.getValue()).floatValue();
        // The offset is added to the base rotation, and the sum is applied about the centre.
        float rotation = ((Number) this.rotationOffsetState.getValue()).floatValue() + baseRotation;
        long center = drawScope.getCenter_F1C5BW0();
        DrawContext drawContext = drawScope.getDrawContext();
        long previousSize = drawContext.getSize_NH_jbRc();
        drawContext.getCanvas().save();
        try {
            drawContext.getTransform().rotate_Uv8p0NA(rotation, center);
            // The gap is clipped to the sweep, so at progress 0 the track gets the full 360. At 90
            // degrees with a 9.5 degree gap, the track starts at 99.5 and spans 251.
            ProgressIndicatorKt.a(drawScope, Math.min(sweep, gapSweep) + sweep, 360.0F - sweep - Math.min(sweep, gapSweep) * 2, trackColor, stroke);
            ProgressIndicatorKt.a(drawScope, 0.0F, sweep, indicatorColor, stroke);
        } finally {
            // Runs in finally, so the saved canvas and the previous size are put back even when a
            // draw call throws.
            CanvasStateHelper.restore(drawContext, previousSize);
        }
        return Unit.INSTANCE;
    }
}
