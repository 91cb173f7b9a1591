/*
 * Reports each edge as the sum of the matching edge from two inset sources, recomputed on every
 * query. Equality and hashing use the pair in order, so swapping the two sources gives a different
 * object.
 */
package com

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [WindowInsets] composed of two others. It stores the two inset sources and combines their
 * values by addition.
 */
class CombinedWindowInsets(
    private val first: WindowInsets,
    private val second: WindowInsets,
) : WindowInsets {
    /**
     * Left and right pass the layout direction on, since either source may depend on it; for
     * example, 8 px from first plus 16 px from second gives 24.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        first.getLeft(density, layoutDirection) + second.getLeft(density, layoutDirection)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        first.getRight(density, layoutDirection) + second.getRight(density, layoutDirection)

    override fun getTop(density: Density): Int =
        first.getTop(density) + second.getTop(density)

    override fun getBottom(density: Density): Int =
        first.getBottom(density) + second.getBottom(density)

    override fun toString(): String = "($first + $second)"

    /**
     * Built from the same ordered pair as equals, so two objects that are equal always share a
     * hash.
     */
    override fun hashCode(): Int = 31 * second.hashCode() + first.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedWindowInsets) return false
        return other.first == first && other.second == second
    }
}
