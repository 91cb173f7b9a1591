/*
 * Computes fling distance, duration, position and velocity from a start velocity and a stored
 * friction value by following a decay spline. It also reports that value as a constant playback
 * speed. getFlingDistance and getDurationNanos share the base term |v|·0.35 / (a·friction). The
 * position and velocity methods turn elapsed nanoseconds into a progress fraction for the spline
 * lookup.
 */
package com;

import androidx.compose.animation.core.FloatDecayAnimationSpec;
import androidx.compose.foundation.layout.AndroidFlingSpline$FlingResult;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.media3.common.audio.SpeedProvider;

public final class FlingDecaySpeedProvider implements SpeedProvider, FloatDecayAnimationSpec {
    private final float friction;

    public FlingDecaySpeedProvider(float f) {
        this.friction = f;
    }

    public FlingDecaySpeedProvider(Density density) {
        // Friction scales with screen density, so a denser screen gets a proportionally larger
        // value.
        this.friction = density.getDensity() * 386.0878f * 160.0f * 0.84f;
    }

    public final float getFlingDistance(float f) {
        float[] splinePositions = FlingSplines.splinePositions;
        double d = WindowInsetsConnection_androidKt.a * this.friction;
        // Equals d·(|v|·0.35/d)^(b/c) carrying the velocity's sign, so a velocity of −v gives the
        // mirror distance of v.
        return (float) (Math.exp((WindowInsetsConnection_androidKt.b / WindowInsetsConnection_androidKt.c) * Math.log((Math.abs(f) * 0.35f) / d)) * d * Math.signum(f));
    }

    @Override
    public float getAbsVelocityThreshold() {
        return 0.0f;
    }

    @Override
    public long getDurationNanos(float f, float f2) {
        float[] splinePositions = FlingSplines.splinePositions;
        // Seconds come from (|v|·0.35/d)^(1/c) and are converted to nanoseconds; the start value f
        // is ignored.
        return (long) (Math.exp(Math.log((Math.abs(f2) * 0.35f) / (WindowInsetsConnection_androidKt.a * this.friction)) / WindowInsetsConnection_androidKt.c) * 1.0E9d);
    }

    @Override
    public long getNextSpeedChangeTimeUs(long j) {
        // Media3's time-unset value, meaning the speed never changes.
        return -9223372036854775807L;
    }

    @Override
    public float getSpeed(long j) {
        return this.friction;
    }

    @Override
    public float getTargetValue(float f, float f2) {
        return getFlingDistance(f2) + f;
    }

    @Override
    public float getValueFromNanos(long j, float f, float f2) {
        long durationNanos = getDurationNanos(0.0f, f2);
        // When the duration is 0, progress is taken as 1, the spline's end, and the result is
        // added to the start value f.
        return getFlingDistance(f2) * AndroidFlingSpline$FlingResult.getDistanceCoefficient_impl(FlingSplines.flingResult(durationNanos > 0 ? (float) j / durationNanos : 1.0f)) + f;
    }

    @Override
    public float getVelocityFromNanos(long time, float f, float f2) {
        long durationNanos = getDurationNanos(0.0f, f2);
        float progress = durationNanos > 0 ? (float) time / durationNanos : 1.0f;
        float distance = getFlingDistance(f2);
        // The slope per nanosecond times 1e9 gives the velocity per second.
        return AndroidFlingSpline$FlingResult.getVelocityCoefficient_impl(FlingSplines.flingResult(progress)) * distance / durationNanos * 1.0E9f;
    }
}
