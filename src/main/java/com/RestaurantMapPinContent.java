/*
 * Restart lambda that redraws a restaurant map pin with the modifier, text, style, flag and alpha
 * it captured.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shared.ui.components.MapPinStyle;
import shared.ui.components.RestaurantMapPinKt;

public final class RestaurantMapPinContent implements Function2 {
    public final float $alpha;
    public final int $changed;
    public final int $changed1;
    public final MapPinStyle $label;
    public final boolean $style;
    public final Modifier $this_RestaurantMapPin;
    public final String $this_RestaurantMapPin_FJfuzF0;

    /**
     * The arguments are stored in the order RestaurantMapPin_FJfuzF0 takes them, and the two ints
     * become its trailing changed arguments.
     */
    public RestaurantMapPinContent(Modifier modifier, String str, MapPinStyle mapPinStyle, boolean z, float f, int i, int i2) {
        this.$this_RestaurantMapPin = modifier;
        this.$this_RestaurantMapPin_FJfuzF0 = str;
        this.$label = mapPinStyle;
        this.$style = z;
        this.$alpha = f;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.$this_RestaurantMapPin;
        String str = this.$this_RestaurantMapPin_FJfuzF0;
        MapPinStyle mapPinStyle = this.$label;
        // $changed is ORed with 1 before updateChangedFlags, while $changed1 passes through
        // unchanged. The int given to invoke is unboxed and ignored.
        RestaurantMapPinKt.RestaurantMapPin_FJfuzF0(modifier, str, mapPinStyle, this.$style, this.$alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
