/*
 * Insets equal to first minus second on each side, never below zero, with value equality based on
 * the pair of inputs.
 */
package com

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

public class WindowInsetsDifference(public val first: WindowInsets, public val second: WindowInsets) : WindowInsets {
    public override fun getBottom(density: Density): Int {
        // Example: a first bottom of 48 and a second of 20 give 28; a first of 10 and a second of
        // 30 give -20, which is clamped to 0.
        return (first.getBottom(density) - second.getBottom(density)).coerceAtLeast(0);
    }

    public override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        return (first.getLeft(density, layoutDirection) - second.getLeft(density, layoutDirection)).coerceAtLeast(0);
    }

    public override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return (first.getRight(density, layoutDirection) - second.getRight(density, layoutDirection)).coerceAtLeast(0);
    }

    public override fun getTop(density: Density): Int {
        return (first.getTop(density) - second.getTop(density)).coerceAtLeast(0);
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        }
        if (other !is WindowInsetsDifference) {
            return false;
        }
        // Order matters: swapping first and second gives an unequal object unless both insets are
        // equal.
        return other.first == first && other.second == second;
    }

    public override fun hashCode(): Int {
        // Mixes both hashes with 31 so that swapped operands usually hash differently.
        return (31 * first.hashCode()) + second.hashCode();
    }

    public override fun toString(): String {
        return "(" + first + " - " + second + ")";
    }
}
