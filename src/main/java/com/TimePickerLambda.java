/*
 * Re-runs one of two time picker composables with the arguments captured at construction, as a
 * two-argument function that takes a Composer and an Integer. Variant 0 calls VerticalTimePicker
 * and every other variant calls HorizontalTimePicker, both with the same state, modifier, colors,
 * 24-hour flag and flag values.
 */
package com;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    /**
     * 0 picks the vertical layout; any other value picks the horizontal one.
     */
    public final int variant;
    public final TimePickerColors $colors;
    public final int $extraFlags;
    public final boolean $is24Hour;
    public final Modifier $modifier;
    public final AnalogTimePickerState $state;
    public final int $changedFlags;

    public TimePickerLambda(AnalogTimePickerState analogTimePickerState, Modifier modifier, TimePickerColors timePickerColors, boolean is24Hour, int changedFlags, int extraFlags, int variant) {
        this.variant = variant;
        this.$state = analogTimePickerState;
        this.$modifier = modifier;
        this.$colors = timePickerColors;
        this.$is24Hour = is24Hour;
        this.$changedFlags = changedFlags;
        this.$extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {
            case 0:
                ((Integer) arg2).intValue();
                float f = TimePickerKt.a;
                // The lowest bit is set on the captured changed flags and the result is passed
                // through updateChangedFlags before the call; $extraFlags is passed unchanged. A
                // null or non-Integer second argument throws at the unboxing above.
                TimePickerKt.VerticalTimePicker(this.$state, this.$modifier, this.$colors, this.$is24Hour, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) arg2).intValue();
                float f2 = TimePickerKt.a;
                TimePickerKt.HorizontalTimePicker(this.$state, this.$modifier, this.$colors, this.$is24Hour, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$extraFlags);
                return Unit.INSTANCE;
        }
    }
}
