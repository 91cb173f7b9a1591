/*
 * Combines two WindowInsets so that each side takes the larger of their two values, which keeps
 * content clear of whichever inset reaches further. Equality, hashing and the text form all use
 * the ordered pair of parts.
 */
package com

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class UnionWindowInsets(@JvmField val first: WindowInsets, @JvmField val second: WindowInsets) : WindowInsets {
    /**
     * For example, bottoms of 24 and 48 give 48.
     */
    override fun getBottom(density: Density): Int = max(first.getBottom(density), second.getBottom(density))

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = max(
        first.getLeft(density, layoutDirection),
        second.getLeft(density, layoutDirection),
    )

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int = max(
        first.getRight(density, layoutDirection),
        second.getRight(density, layoutDirection),
    )

    override fun getTop(density: Density): Int = max(first.getTop(density), second.getTop(density))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnionWindowInsets) return false

        // The order of the parts matters: a union of a and b is not equal to a union of b and a,
        // even though every side gives the same value.
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString(): String {
        return "($first ∪ $second)"
    }
}
