/*
 * Stores the arguments of one progress indicator call so that Compose can run the call again.
 * invoke takes the Composer, sets bit 0 of the saved changed flags and normalises them through
 * updateChangedFlags. It then calls a linear or circular indicator from either the material or the
 * material3 library, chosen by variant. The three constructors fill the same fields and differ
 * only in parameter order; the first always sets variant 0.
 */
package com;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent2 implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int strokeCap;
    public final float floatArg;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Variant 0 is material3 linear, 1 is material linear, 2 is material3 linear (second
     * overload), 3 is material circular, and any other value is material3 circular.
     */
    public final int variant;

    /**
     * Fixes the variant at 0; the other two constructors take the variant as their last argument.
     */
    public ProgressIndicatorContent2(float floatArg, int strokeCap, int changedFlags, int defaultFlags, long color, long trackColor, Modifier modifier) {
        this.variant = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.floatArg = floatArg;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ProgressIndicatorContent2(float floatArg, Modifier modifier, long color, long trackColor, int strokeCap, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.floatArg = floatArg;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ProgressIndicatorContent2(Modifier modifier, long color, float floatArg, long trackColor, int strokeCap, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.floatArg = floatArg;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument must be an Integer because it is cast and unboxed, but its
                // value is not used; the saved changedFlags are used instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = ProgressIndicatorKt.a;
                // OR with 1 sets the lowest bit before updateChangedFlags; for example,
                // changedFlags 6 passes 7 to it.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The material3 linear call takes floatArg after strokeCap, while cases 1 and 2
                // take it first; each call keeps the parameter order of its own target.
                ProgressIndicatorKt.LinearProgressIndicator_rIrjwxo(this.modifier, this.color, this.trackColor, this.strokeCap, this.floatArg, composer, iUpdateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f2 = androidx.compose.material.ProgressIndicatorKt.a;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This calls the material library version, not material3, with the same saved
                // values.
                androidx.compose.material.ProgressIndicatorKt.LinearProgressIndicator__5eSR_E(this.floatArg, this.modifier, this.color, this.trackColor, this.strokeCap, composer2, iUpdateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f3 = ProgressIndicatorKt.a;
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgressIndicatorKt.LinearProgressIndicator__5eSR_E_2(this.floatArg, this.modifier, this.color, this.trackColor, this.strokeCap, composer3, iUpdateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f4 = androidx.compose.material.ProgressIndicatorKt.a;
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The circular targets take floatArg third, between color and trackColor.
                androidx.compose.material.ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(this.modifier, this.color, this.floatArg, this.trackColor, this.strokeCap, composer4, iUpdateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
            // Reached by variant 4 and by any value outside 0 to 3.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                float f5 = ProgressIndicatorKt.a;
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(this.modifier, this.color, this.floatArg, this.trackColor, this.strokeCap, composer5, iUpdateChangedFlags5, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
