/*
 * A Compose restart lambda that holds every argument of one BottomSheetScaffoldKt.a call, so the
 * runtime can run that call again on recomposition with the same sheet state, gesture setting,
 * shape, peek height, colors, elevation, modifier and body content. invoke receives the Composer
 * as its first argument and passes it to that call together with the stored values, then returns
 * Unit.
 */
package com;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetScaffoldContent2 implements Function2 {
    public final BottomSheetState sheetState;
    public final boolean sheetGesturesEnabled;
    public final Shape sheetShape;
    public final float sheetPeekHeight;
    public final long sheetBackgroundColor;
    public final long sheetContentColor;
    public final float sheetElevation;
    public final Modifier modifier;
    public final Function3 bodyContent;
    /**
     * Change bitmask taken from the first call; invoke adds bit 0x1 to it and passes the result
     * through updateChangedFlags.
     */
    public final int changedFlags;

    public BottomSheetScaffoldContent2(
        final BottomSheetState sheetState, final boolean sheetGesturesEnabled, final Shape sheetShape, final float n, final long sheetBackgroundColor, final long sheetContentColor, final float sheetElevation, final Modifier modifier,
        final Function3 bodyContent, final int n2
    ) {
        this.sheetState = sheetState;
        this.sheetGesturesEnabled = sheetGesturesEnabled;
        this.sheetShape = sheetShape;
        this.sheetPeekHeight = n;
        this.sheetBackgroundColor = sheetBackgroundColor;
        this.sheetContentColor = sheetContentColor;
        this.sheetElevation = sheetElevation;
        this.modifier = modifier;
        this.bodyContent = bodyContent;
        this.changedFlags = n2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer) o2).intValue();
        final float sheetDefault = BottomSheetScaffoldKt.a;
        // The stored mask, with bit 0x1 added, is used here in place of any mask passed to invoke.
        BottomSheetScaffoldKt.a(this.sheetState, this.sheetGesturesEnabled, this.sheetShape, this.sheetPeekHeight, this.sheetBackgroundColor, this.sheetContentColor, this.sheetElevation, this.modifier, this.bodyContent, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
