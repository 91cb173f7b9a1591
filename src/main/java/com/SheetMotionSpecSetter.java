/*
 * Copies three motion specs captured at construction onto a sheet state, setting the show, hide
 * and drag specs in that order each time it is invoked, and returns Unit. The mode only decides
 * whether a static field of the bottom sheet class is read first; the specs applied are the same
 * in both branches.
 */
package com;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

/**
 * Applies the show, hide and drag motion specs to a sheet state.
 */
public final class SheetMotionSpecSetter implements Function0 {
    public final int mode;
    public final androidx.compose.material3.SheetState sheetState;
    public final androidx.compose.animation.core.FiniteAnimationSpec showMotionSpec;
    public final androidx.compose.animation.core.FiniteAnimationSpec hideMotionSpec;
    public final androidx.compose.animation.core.FiniteAnimationSpec anchoredDraggableMotionSpec;

    public SheetMotionSpecSetter(SheetState sheetState, FiniteAnimationSpec showMotionSpec, FiniteAnimationSpec hideMotionSpec, FiniteAnimationSpec anchoredDraggableMotionSpec, int mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.showMotionSpec = showMotionSpec;
        this.hideMotionSpec = hideMotionSpec;
        this.anchoredDraggableMotionSpec = anchoredDraggableMotionSpec;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sets the specs directly; any other mode, negative ones included, takes the path
        // below.
        if (mode == 0) {
            this.sheetState.setShowMotionSpec$material3(this.showMotionSpec);
            this.sheetState.setHideMotionSpec$material3(this.hideMotionSpec);
            this.sheetState.setAnchoredDraggableMotionSpec$material3(this.anchoredDraggableMotionSpec);
            return kotlin.Unit.INSTANCE;
        }
        // Reading the field makes sure ModalBottomSheetKt is initialized.
        float ignored = ModalBottomSheetKt.a;
        // Nothing here checks the specs for null; they are handed to the state exactly as
        // captured.
        this.sheetState.setShowMotionSpec$material3(this.showMotionSpec);
        this.sheetState.setHideMotionSpec$material3(this.hideMotionSpec);
        this.sheetState.setAnchoredDraggableMotionSpec$material3(this.anchoredDraggableMotionSpec);
        return kotlin.Unit.INSTANCE;
    }
}
