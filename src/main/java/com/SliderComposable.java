/*
 * Holds every argument of a slider composable call so Compose can rerun it. The constructor stores
 * the arguments as given. invoke passes them, in the same order, to SliderKt.d along with the
 * runtime's Composer and the two flag masks after updateChangedFlags. No state changes between
 * calls and invoke always returns Unit, so each recomposition draws the slider from the captured
 * enabled flag, value, ticks, colours, track height, interaction sources and modifiers.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SliderColors;
import androidx.compose.material.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderComposable implements Function2 {
    public final boolean enabled;
    public final float value;
    public final float valueRangeStart;
    /**
     * Passed on to SliderKt.d as is; the list is not read here.
     */
    public final List tickPositions;
    public final SliderColors colors;
    public final float trackHeight;
    public final MutableInteractionSource startInteractionSource;
    public final MutableInteractionSource endInteractionSource;
    public final Modifier thumbModifier;
    public final Modifier trackModifier;
    public final Modifier tickModifier;
    /**
     * Changed mask from the original call; its low bit is set on replay, asking Compose to
     * recompose rather than skip.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SliderComposable(final boolean enabled,
                final float value,
                final float valueRangeStart,
                final List tickPositions,
                final SliderColors colors,
                final float trackHeight,
                final MutableInteractionSource startInteractionSource,
                final MutableInteractionSource endInteractionSource,
                final Modifier thumbModifier,
                final Modifier trackModifier,
                final Modifier tickModifier,
                final int changedFlags,
                final int defaultFlags) {
        this.enabled = enabled;
        this.value = value;
        this.valueRangeStart = valueRangeStart;
        this.tickPositions = tickPositions;
        this.colors = colors;
        this.trackHeight = trackHeight;
        this.startInteractionSource = startInteractionSource;
        this.endInteractionSource = endInteractionSource;
        this.thumbModifier = thumbModifier;
        this.trackModifier = trackModifier;
        this.tickModifier = tickModifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * p1 is unboxed but unused; the flags passed on come from the fields, not from it.
     */
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer)p0;
        ((Integer)p1).intValue();
        // Read of a SliderKt constant; the value itself is not used
        float sliderDimension = SliderKt.a;
        // The argument order must match the parameter order of SliderKt.d, because the flag masks
        // describe parameters by position.
        SliderKt.d(
                this.enabled,
                this.value,
                this.valueRangeStart,
                this.tickPositions,
                this.colors,
                this.trackHeight,
                this.startInteractionSource,
                this.endInteractionSource,
                this.thumbModifier,
                this.trackModifier,
                this.tickModifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1),
                RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
