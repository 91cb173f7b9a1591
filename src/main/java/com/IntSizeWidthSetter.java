/*
 * Takes an IntSize from a size callback and stores its width in a shared MutableIntState, so
 * anything reading that state sees the new width. All three kinds write the same value.
 */
package com;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSizeWidthSetter implements Function1 {
    public final int kind;
    public final MutableIntState widthState;

    public IntSizeWidthSetter(final MutableIntState widthState, final int kind) {
        this.kind = kind;
        this.widthState = widthState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final long packedValue = ((IntSize) o).unbox_impl();
                final float navigationItemValue = NavigationItemKt.a;
                // IntSize packs the width into the upper 32 bits and the height into the lower 32.
                // For example, width 300 and height 40 pack as (300 << 32) | 40, and shifting
                // right by 32 gives back 300.
                this.widthState.setIntValue((int)(packedValue >> 32));
                return Unit.INSTANCE;
            }

            case 1: {
                final long packedValue2 = ((IntSize) o).unbox_impl();
                final float navigationItemValue2 = NavigationItemKt.a;
                this.widthState.setIntValue((int)(packedValue2 >> 32));
                return Unit.INSTANCE;
            }

            case 0: {
                final long packedValue3 = ((IntSize) o).unbox_impl();
                final float navigationBarValue = NavigationBarKt.a;
                this.widthState.setIntValue((int)(packedValue3 >> 32));
                return Unit.INSTANCE;
            }
        }
    }
}
