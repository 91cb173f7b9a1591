/*
 * Provides one shared, stateless placement lambda whose invoke ignores its scope, so callers can
 * reuse INSTANCE instead of building a new block.
 */
package com

import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Lambda

// Placement block that places nothing.
 class EmptyPlacementBlock(arity: Int) : Lambda<Unit>(arity), (Placeable.PlacementScope) -> Unit {
    companion object {
        @JvmField
        val INSTANCE = EmptyPlacementBlock(1)
    }

    override fun invoke(placementScope: Placeable.PlacementScope) {}
}
