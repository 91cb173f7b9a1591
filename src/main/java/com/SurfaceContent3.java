/*
 * Captures every argument of one clickable Material Surface call so Compose can run that call
 * again on recomposition. invoke passes the stored values back to Surface_LPr_se0 in the order the
 * constructor received them, together with the composer and adjusted flags.
 */
package com;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContent3 implements Function2 {
    /**
     * A Compose Color packed into a long, as are all colors passed to Surface.
     */
    public final long backgroundColor;
    public final BorderStroke border;
    public final int changedFlags;
    /**
     * The composable Surface draws inside itself.
     */
    public final Function2 content;
    public final long contentColor;
    public final int defaultFlags;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    /**
     * Passed to Surface, which calls it when the surface is clicked while enabled.
     */
    public final Function0 onClick;
    public final Shape shape;
    /**
     * An elevation in Dp, stored as a plain float.
     */
    public final float tonalElevation;

    public SurfaceContent3(Function0 function0, Modifier modifier, boolean z, Shape shape, long j, long j2, BorderStroke borderStroke, float f, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = shape;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.border = borderStroke;
        this.tonalElevation = f;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changedFlags;
        // ORing 1 into the saved changed flags sets the lowest bit, which Compose reads as a
        // forced run, before updateChangedFlags adapts them; for example, 4 becomes 5.
        // defaultFlags passes through unchanged, so parameters defaulted in the first call stay
        // defaulted.
        SurfaceKt.Surface_LPr_se0(this.onClick, this.modifier, this.enabled, this.shape, this.backgroundColor, this.contentColor, this.border, this.tonalElevation, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
