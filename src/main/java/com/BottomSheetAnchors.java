/*
 * Builds the draggable anchors of a bottom sheet. When invoked with a DraggableAnchorsConfig, it
 * registers each listed state at its fraction multiplied by the current sheet height, which is
 * read from the shared MutableFloatState on every pass.
 */
package com;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.runtime.MutableFloatState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import shared.ui.components.BottomSheetState;
import shared.ui.components.McdBottomSheetKt;

public final class BottomSheetAnchors implements Function1 {
    public final List states;
    public final float expandedOffset;
    public final boolean partiallyExpanded;
    public final MutableFloatState sheetHeight;

    public BottomSheetAnchors(List states, float expandedOffset, boolean partiallyExpanded, MutableFloatState sheetHeight) {
        this.states = states;
        this.expandedOffset = expandedOffset;
        this.partiallyExpanded = partiallyExpanded;
        this.sheetHeight = sheetHeight;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object config) {
        DraggableAnchorsConfig draggableAnchorsConfig = (DraggableAnchorsConfig) config;
        for (BottomSheetState bottomSheetState : (List<BottomSheetState>) this.states) {
            // EXPANDED takes the caller's expandedOffset as its fraction; every other state gets
            // its fraction from fractionForState, which also depends on partiallyExpanded.
            float fraction = bottomSheetState == BottomSheetState.EXPANDED ? this.expandedOffset : McdBottomSheetKt.fractionForState(bottomSheetState, this.partiallyExpanded);
            float height = McdBottomSheetKt._access$McdBottomSheet_61kcqlU$lambda$2(this.sheetHeight);
            // A fraction of 0.5 with a sheet height of 800 puts the anchor at 400.
            draggableAnchorsConfig.at(bottomSheetState, fraction * height);
        }
        return Unit.INSTANCE;
    }
}
