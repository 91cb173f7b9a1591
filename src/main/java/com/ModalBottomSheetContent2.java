/*
 * Captures every argument of a ModalBottomSheetLayout call. Invoking the lambda with a composer
 * runs that same layout again with the same navigator, modifier, shape, elevation, colors, content
 * and default flags.
 */
package com;

import androidx.compose.material.navigation.BottomSheetKt;
import androidx.compose.material.navigation.BottomSheetNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModalBottomSheetContent2 implements Function2 {
    public final BottomSheetNavigator navigator;
    public final Modifier modifier;
    public final Shape shape;
    public final float sheetElevation;
    public final long sheetBackgroundColor;
    public final long sheetContentColor;
    public final long scrimColor;
    public final Function2 content;
    /**
     * changedFlags and defaultFlags are the captured bit masks. Only changedFlags is changed when
     * the call is replayed.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ModalBottomSheetContent2(BottomSheetNavigator bottomSheetNavigator, Modifier modifier, Shape shape, float sheetElevation, long sheetBackgroundColor, long sheetContentColor, long scrimColor, Function2 content, int changedFlags, int defaultFlags) {
        this.navigator = bottomSheetNavigator;
        this.modifier = modifier;
        this.shape = shape;
        this.sheetElevation = sheetElevation;
        this.sheetBackgroundColor = sheetBackgroundColor;
        this.sheetContentColor = sheetContentColor;
        this.scrimColor = scrimColor;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // The lowest bit of the captured changedFlags is set, and the result is passed through
        // updateChangedFlags before the call. defaultFlags go through unchanged, and Unit is
        // returned because the layout produces no value.
        BottomSheetKt.ModalBottomSheetLayout_4erKP6g(this.navigator, this.modifier, this.shape, this.sheetElevation, this.sheetBackgroundColor, this.sheetContentColor, this.scrimColor, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
