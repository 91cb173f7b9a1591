/*
 * Animator evaluator for two value types, chosen by kind: 0 blends float arrays element by
 * element, and other kinds blend Rect edges. A caller-set cachedResult is reused as the output, so
 * the same object is overwritten on each evaluate call.
 */
package com;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class InterpolatingEvaluator implements TypeEvaluator {
    /**
     * Nothing here assigns it. While it is null, kind 0 allocates a new array and other kinds
     * return a fresh Rect on every call.
     */
    public Object cachedResult;
    public final int kind;

    public InterpolatingEvaluator(int kind) {
        this.kind = kind;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object startValue, Object endValue) {
        switch (kind) {
            case 0:
                float[] startValues = (float[]) startValue;
                float[] endValues = (float[]) endValue;
                float[] result = (float[]) cachedResult;
                if (result == null) {
                    result = new float[startValues.length];
                }
                // The loop runs over result's length, so the start and end arrays must be at least
                // that long.
                for (int i = 0; i < result.length; i++) {
                    float start = startValues[i];
                    result[i] = HashMixKt.interpolate(endValues[i], start, f, start);
                }
                return result;
            default:
                Rect startRect = (Rect) startValue;
                Rect endRect = (Rect) endValue;
                int left = startRect.left;
                int top = startRect.top;
                int right = startRect.right;
                int bottom = startRect.bottom;
                // Each edge moves by its delta times f, truncated to int: a left edge going from
                // 10 to 13 at f 0.5 gives 10 + (int) 1.5 = 11.
                Rect interpolated = new Rect(left + ((int) ((endRect.left - left) * f)), top + ((int) ((endRect.top - top) * f)), right + ((int) ((endRect.right - right) * f)), bottom + ((int) ((endRect.bottom - bottom) * f)));
                Rect cached = (Rect) cachedResult;
                if (cached == null) {
                    return interpolated;
                }
                cached.set(interpolated.left, interpolated.top, interpolated.right, interpolated.bottom);
                return cached;
        }
    }
}
