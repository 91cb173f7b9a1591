/*
 * Calls AndroidEmbeddedExternalSurface again with arguments captured earlier, taking the composer
 * and changed value in the two-argument shape Compose uses to restart a composable.
 */
package com;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmbeddedSurfaceContent implements Function2 {
    /**
     * Passed on with the lowest bit set and run through updateChangedFlags; defaultFlags is passed
     * on unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final long backgroundColor;
    public final Modifier modifier;
    public final Function1 onSurface;
    public final float[] transform;
    public final boolean zOrderOnTop;

    public EmbeddedSurfaceContent(Modifier modifier, boolean zOrderOnTop, long backgroundColor, float[] transform, Function1 onSurface, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.zOrderOnTop = zOrderOnTop;
        this.backgroundColor = backgroundColor;
        this.transform = transform;
        this.onSurface = onSurface;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The changed argument is unboxed but not forwarded; only the stored flags reach the
        // surface call.
        AndroidExternalSurface_androidKt.AndroidEmbeddedExternalSurface_sv6N_fY(this.modifier, this.zOrderOnTop, this.backgroundColor, this.transform, this.onSurface, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
