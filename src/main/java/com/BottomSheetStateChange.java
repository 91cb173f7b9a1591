/*
 * One Function0 class covers four actions on a modal bottom sheet, chosen by variant. The target
 * value is Hidden for 0, Expanded for 1, HalfExpanded for 2 and Hidden for any other value. Each
 * action first asks the sheet's confirmValueChange callback whether that target is allowed, and
 * only then launches a ModalBottomSheetAction in the given scope. The call returns before the
 * launched coroutine runs.
 */
package com;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetStateChange implements Function0 {
    /**
     * Selects the branch; the code passed on to ModalBottomSheetAction differs from it (0 gives 1,
     * 1 gives 2, 2 gives 3, any other gives 0).
     */
    public final int variant;
    public final ModalBottomSheetState sheetState;
    public final CoroutineScope scope;

    public BottomSheetStateChange(ModalBottomSheetState modalBottomSheetState, CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.sheetState = modalBottomSheetState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ModalBottomSheetValue modalBottomSheetValue = ModalBottomSheetValue.Hidden;
                ModalBottomSheetState modalBottomSheetState = this.sheetState;
                // The check runs synchronously before launching, so a refused target never starts
                // a coroutine.
                if (((Boolean) modalBottomSheetState.getAnchoredDraggableState$material().getConfirmValueChange$material().invoke(modalBottomSheetValue)).booleanValue()) {
                    BuildersKt.launch$default(this.scope, null, null, new ModalBottomSheetAction(modalBottomSheetState, null, 1), 3, null);
                }
                // TRUE comes back whether or not the change was allowed, so callers cannot tell
                // the two apart from this result.
                return Boolean.TRUE;
            case 1:
                ModalBottomSheetValue modalBottomSheetValue2 = ModalBottomSheetValue.Expanded;
                ModalBottomSheetState modalBottomSheetState2 = this.sheetState;
                if (((Boolean) modalBottomSheetState2.getAnchoredDraggableState$material().getConfirmValueChange$material().invoke(modalBottomSheetValue2)).booleanValue()) {
                    BuildersKt.launch$default(this.scope, null, null, new ModalBottomSheetAction(modalBottomSheetState2, null, 2), 3, null);
                }
                return Boolean.TRUE;
            case 2:
                ModalBottomSheetValue modalBottomSheetValue3 = ModalBottomSheetValue.HalfExpanded;
                ModalBottomSheetState modalBottomSheetState3 = this.sheetState;
                if (((Boolean) modalBottomSheetState3.getAnchoredDraggableState$material().getConfirmValueChange$material().invoke(modalBottomSheetValue3)).booleanValue()) {
                    BuildersKt.launch$default(this.scope, null, null, new ModalBottomSheetAction(modalBottomSheetState3, null, 3), 3, null);
                }
                return Boolean.TRUE;
            default:
                ModalBottomSheetValue modalBottomSheetValue4 = ModalBottomSheetValue.Hidden;
                ModalBottomSheetState modalBottomSheetState4 = this.sheetState;
                if (((Boolean) modalBottomSheetState4.getAnchoredDraggableState$material().getConfirmValueChange$material().invoke(modalBottomSheetValue4)).booleanValue()) {
                    BuildersKt.launch$default(this.scope, null, null, new ModalBottomSheetAction(modalBottomSheetState4, null, 0), 3, null);
                }
                // Unlike the other branches, this one returns Unit instead of TRUE.
                return Unit.INSTANCE;
        }
    }
}
