/*
 * Adapts WindowInsets to PaddingValues by converting each side's inset from pixels to Dp with the
 * stored density on every call, so the padding follows the current insets. Left and right also
 * depend on layout direction.
 */
package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class InsetsPaddingValues(
    private val insets: WindowInsets,
    private val density: Density
) : PaddingValues {
    /**
     * Example: a left inset of 48 px at density 2 gives 24 dp.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        with(density) { insets.getLeft(density, layoutDirection).toDp() }

    override fun calculateTopPadding() =
        with(density) { insets.getTop(density).toDp() }

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        with(density) { insets.getRight(density, layoutDirection).toDp() }

    override fun calculateBottomPadding() =
        with(density) { insets.getBottom(density).toDp() }

    /**
     * Two instances are equal only when both insets and density are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsPaddingValues) return false
        return insets == other.insets && density == other.density
    }

    override fun hashCode(): Int {
        // Combines the same two fields as equals, so equal objects hash alike.
        return insets.hashCode() * 31 + density.hashCode()
    }

    override fun toString() = "InsetsPaddingValues(insets=$insets, density=$density)"
}
