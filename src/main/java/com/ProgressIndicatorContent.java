/*
 * Lambda that draws a linear progress indicator again with the captured progress, modifier,
 * colours and flags, in the shape of a composable restart body. Kind 0 calls the Material version
 * and any other kind calls the Material 3 version. Both branches build the changed flags the same
 * way and pass defaultFlags unchanged.
 */
package com;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final int kind;
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int changedFlags;
    public final int defaultFlags;

    public ProgressIndicatorContent(float progress, int changedFlags, int defaultFlags, int kind, long color, long trackColor, Modifier modifier) {
        this.kind = kind;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float materialValue = ProgressIndicatorKt.a;
                // The incoming int is ignored, and the flags come from the captured changedFlags.
                // Or-ing in 1 sets the force bit so the indicator recomposes rather than skipping,
                // and updateChangedFlags adjusts the result for the new call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // defaultFlags is passed unchanged, so the same parameters fall back to their
                // defaults as in the captured call.
                ProgressIndicatorKt.LinearProgressIndicator_eaDK9VM(this.progress, this.modifier, this.color, this.trackColor, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                float material3Value = androidx.compose.material3.ProgressIndicatorKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator_eaDK9VM(this.progress, this.modifier, this.color, this.trackColor, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
