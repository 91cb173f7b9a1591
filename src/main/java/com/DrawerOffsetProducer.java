/*
 * Supplies the drawer's current drag offset as a float on each call, read from the drawer state's
 * anchored draggable state.
 */
package com;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.internal.FloatProducer;

public final class DrawerOffsetProducer implements FloatProducer {
    public final DrawerState drawerState;
    public final int kind;

    public DrawerOffsetProducer(DrawerState drawerState, int kind) {
        this.kind = kind;
        this.drawerState = drawerState;
    }

    @Override // androidx.compose.material3.internal.FloatProducer
    public final float invoke() {
        // Both branches read the same offset, so every kind value gives the same result.
        switch (this.kind) {
            case 0:
                return this.drawerState.getAnchoredDraggableState$material3().getOffset();
            default:
                return this.drawerState.getAnchoredDraggableState$material3().getOffset();
        }
    }
}
