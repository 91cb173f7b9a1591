/*
 * Captures the arguments of one call to SliderDefaults.a, the slider state and value, range,
 * flags, colors, modifier and thumb and track content, and replays the call with the Composer
 * passed to invoke, returning Unit. Each field maps to one argument slot, so a new parameter needs
 * a field, a constructor argument and a place in the call.
 */
package com;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderComposableLambda implements Function2 {
    public final SliderColors colors;
    public final SliderDefaults defaults;
    public final boolean enabled;
    public final float maxValue;
    public final Modifier modifier;
    public final float minValue;
    public final boolean reverseDirection;
    public final boolean showSteps;
    public final SliderState state;
    public final Function3 trackContent;
    public final float value;
    public final Function2 thumbContent;
    /**
     * Changed flags for the replayed call; bit 0 is set on them before use.
     */
    public final int changedFlags;
    /**
     * Default flags, passed through updateChangedFlags with no bits added.
     */
    public final int defaultFlags;

    public SliderComposableLambda(SliderDefaults sliderDefaults, SliderState sliderState, float value, Modifier modifier, boolean enabled, SliderColors sliderColors, Function2 thumbContent, Function3 trackContent, float minValue, float maxValue, boolean reverseDirection, boolean showSteps, int changedFlags, int defaultFlags) {
        this.defaults = sliderDefaults;
        this.state = sliderState;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = sliderColors;
        this.thumbContent = thumbContent;
        this.trackContent = trackContent;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.reverseDirection = reverseDirection;
        this.showSteps = showSteps;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SliderDefaults sliderDefaults = this.defaults;
        SliderState sliderState = this.state;
        float value = this.value;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        SliderColors sliderColors = this.colors;
        Function2 thumbContent = this.thumbContent;
        Function3 trackContent = this.trackContent;
        float minValue = this.minValue;
        float maxValue = this.maxValue;
        boolean reverseDirection = this.reverseDirection;
        boolean showSteps = this.showSteps;
        // Setting bit 0 before updateChangedFlags marks the replayed call as forced for Compose;
        // the default flags get no such bit.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        sliderDefaults.a(sliderState, value, modifier, enabled, sliderColors, thumbContent, trackContent, minValue, maxValue, reverseDirection, showSteps, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
