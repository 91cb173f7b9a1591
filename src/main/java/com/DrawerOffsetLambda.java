/*
 * One function type serves two drawer lambdas, chosen by mode. Mode 0 turns the drawer offset into
 * an IntOffset; any other mode returns a pixel distance.
 */
package com;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;

public final class DrawerOffsetLambda implements Function1 {
    public final DrawerState drawerState;
    public final int mode;

    public DrawerOffsetLambda(DrawerState drawerState, int i) {
        this.mode = i;
        this.drawerState = drawerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Density density = (Density) obj;
                // requireOffset is rounded to the nearest int. An offset of 12.6 becomes x = 13,
                // packed as 13L << 32 with y zero.
                int roundToInt = MathUtils.roundToInt(this.drawerState.requireOffset$material());
                float f = DrawerKt.a;
                // x in the high 32 bits, y = 0 in the low 32 bits
                return IntOffset.box_impl(IntOffset.constructor_impl((long) roundToInt << 32 | 0 & 0xffffffffL));
            default:
                ((Float) obj).floatValue();
                DrawerState.Companion companion = DrawerState.Companion;
                return Float.valueOf(this.drawerState.a().toPx_0680j_4(DrawerKt.b));
        }
    }
}
