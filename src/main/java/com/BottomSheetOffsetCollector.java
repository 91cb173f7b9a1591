/*
 * Turns each offset value from a flow into padding sizes on a BottomSheetController. An offset is
 * ignored while it is NaN or while the height read from sheetHeightState is not positive.
 * Otherwise the content padding is either the fixed value or the offset clamped at zero, halved at
 * the expanded position, and the floating content size is always the clamped offset.
 */
package com;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.FlowCollector;

import shared.ui.components.BottomSheetController;
import shared.ui.components.McdBottomSheetKt;

public final class BottomSheetOffsetCollector implements FlowCollector {
    public final BottomSheetController controller;
    public final float expandedThreshold;
    public final float fixedPaddingPx;
    public final boolean useFixedPadding;
    public final MutableFloatState sheetHeightState;

    public BottomSheetOffsetCollector(float f, BottomSheetController bottomSheetController, boolean z, float f2, MutableFloatState mutableFloatState) {
        this.expandedThreshold = f;
        this.controller = bottomSheetController;
        this.useFixedPadding = z;
        this.fixedPaddingPx = f2;
        this.sheetHeightState = mutableFloatState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Flow values arrive untyped; any Number is accepted and read as a float.
        return emit(((Number) obj).floatValue(), (Continuation<? super Unit>) continuation);
    }

    public final Object emit(float f, Continuation<? super Unit> continuation) {
        float fMax;
        // Returns without touching the controller, so its previous values stay in place until
        // there is a usable offset and a positive height.
        if (Float.isNaN(f) || McdBottomSheetKt._access$McdBottomSheet_61kcqlU$lambda$2(this.sheetHeightState) <= 0.0f) {
            return Unit.INSTANCE;
        }
        // Computed from the offset, the current height and expandedThreshold; it only matters when
        // useFixedPadding is false.
        boolean zIsAtExpandedPosition = McdBottomSheetKt._access$isAtExpandedPosition(f, McdBottomSheetKt._access$McdBottomSheet_61kcqlU$lambda$2(this.sheetHeightState), this.expandedThreshold);
        if (this.useFixedPadding) {
            fMax = this.fixedPaddingPx;
        } else {
            // Example: an offset of 300 gives padding 150 at the expanded position and 300
            // otherwise; an offset of -20 gives 0 either way.
            float fCoerceAtLeast = RangesKt.coerceAtLeast(f, 0.0f);
            // Only half of the offset is used as padding once the sheet is expanded.
            fMax = zIsAtExpandedPosition ? fCoerceAtLeast / 2 : fCoerceAtLeast;
        }
        this.controller.setContentPaddingPx$utils_release(fMax);
        this.controller.setFloatingContentPx$utils_release(RangesKt.coerceAtLeast(f, 0.0f));
        return Unit.INSTANCE;
    }
}
