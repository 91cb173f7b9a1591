/*
 * Function2 that calls LinearProgressBar with the label, modifier, progress values, content
 * description and colours captured at construction. It takes the Composer from its first argument
 * and returns Unit. Each call rebuilds the changed flags from the stored mask and forwards the
 * default mask unchanged.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.ralnotra.compose.ui.figmacomponents.LinearProgressBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressBarComposable implements Function2 {
    public final String label;
    public final Modifier modifier;
    /**
     * progress, max and secondaryProgress are passed through as given; nothing here checks their
     * ranges.
     */
    public final int progress;
    public final int max;
    public final int secondaryProgress;
    public final String contentDescription;
    public final Color trackColor;
    public final Color progressColor;
    /**
     * Changed-bit mask from the original call; invoke sets its lowest bit before calling
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Default-argument mask, passed to LinearProgressBar unchanged.
     */
    public final int defaultFlags;

    public LinearProgressBarComposable(
            String label,
            Modifier modifier,
            int progress,
            int max,
            int secondaryProgress,
            String contentDescription,
            Color trackColor,
            Color progressColor,
            int changedFlags,
            int defaultFlags) {
        this.label = label;
        this.modifier = modifier;
        this.progress = progress;
        this.max = max;
        this.secondaryProgress = secondaryProgress;
        this.contentDescription = contentDescription;
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object updatedFlagsRaw) {
        // The first argument must be a Composer, or the cast throws.
        Composer composer = (Composer) arg1;
        ((Integer) updatedFlagsRaw).intValue();
        // Example: a captured mask of 4 becomes 5 before updateChangedFlags. The int in the second
        // argument is only unboxed, so it does not shape the flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments follow the same order as the constructor parameters.
        LinearProgressBarKt.LinearProgressBar_LpiOsPc(
                this.label,
                this.modifier,
                this.progress,
                this.max,
                this.secondaryProgress,
                this.contentDescription,
                this.trackColor,
                this.progressColor,
                composer,
                updatedFlags,
                this.defaultFlags);
        return Unit.INSTANCE;
    }
}
