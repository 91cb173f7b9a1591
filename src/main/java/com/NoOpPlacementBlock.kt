/*
 * Supplies a placement block that places nothing, shared through one companion instance.
 */
package com

import androidx.compose.ui.layout.Placeable

class NoOpPlacementBlock : Function1<Placeable.PlacementScope, Unit> {
    // Places nothing.
    override fun invoke(it: Placeable.PlacementScope) {
    }

    companion object {
        @JvmField
        val NoOp: NoOpPlacementBlock = NoOpPlacementBlock()
    }
}
