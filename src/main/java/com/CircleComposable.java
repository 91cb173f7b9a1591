/*
 * Captures every argument of one CircleKt.Circle_rQ_Q3OA call so the call can be replayed later as
 * a two-argument callback taking a Composer and an Integer. The fields are fixed at construction,
 * and each invoke passes them through unchanged except for the two changed words, which go through
 * RecomposeScopeImplKt.updateChangedFlags first. Invoking it again repeats the same call with the
 * same values.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CircleKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CircleComposable implements Function2 {
    public final LatLng center;
    public final boolean clickable;
    public final long fillColor;
    public final double radius;
    public final long strokeColor;
    public final List strokePattern;
    public final float strokeWidth;
    public final Object tag;
    public final boolean visible;
    public final float zIndex;
    public final Function1 onClick;
    /**
     * Flag words handed back to Circle_rQ_Q3OA; defaults is passed as is, while changed and
     * changed1 are transformed on each invoke without altering the stored fields.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CircleComposable(LatLng center, boolean clickable, long fillColor, double radius, long strokeColor, List strokePattern, float strokeWidth, Object tag, boolean visible, float zIndex, Function1 onClick, int changed, int changed1, int defaults) {
        this.center = center;
        this.clickable = clickable;
        this.fillColor = fillColor;
        this.radius = radius;
        this.strokeColor = strokeColor;
        this.strokePattern = strokePattern;
        this.strokeWidth = strokeWidth;
        this.tag = tag;
        this.visible = visible;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is set on the first flag word only, before updateChangedFlags: a changed of 6
        // (0b110) goes in as 7 (0b111), while changed1 goes in untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        LatLng center = this.center;
        boolean clickable = this.clickable;
        long fillColor = this.fillColor;
        double radius = this.radius;
        long strokeColor = this.strokeColor;
        List strokePattern = this.strokePattern;
        float strokeWidth = this.strokeWidth;
        Object tag = this.tag;
        boolean visible = this.visible;
        float zIndex = this.zIndex;
        Function1 onClick = this.onClick;
        // Argument order must match the Circle_rQ_Q3OA signature exactly, because neighbours share
        // types (two longs for the colors, two floats, two booleans), so a swap would still
        // compile.
        CircleKt.Circle_rQ_Q3OA(center, clickable, fillColor, radius, strokeColor, strokePattern, strokeWidth, tag, visible, zIndex, onClick, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
