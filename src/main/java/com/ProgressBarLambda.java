/*
 * Restart lambda for ProgressBarFill: when Compose calls it again with a composer, it redraws the
 * fill for the saved value with bit 0 of the saved change mask set to force recomposition.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galsavik.ui.components.ProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBarLambda implements Function2 {
    public final int value; public final int changedFlags;

    public ProgressBarLambda(int value, int changedFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The Integer passed by Compose is ignored; only the stored mask is forwarded.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProgressBarKt.ProgressBarFill(this.value, $composer, changed);
        return Unit.INSTANCE;
    }
}
