/*
 * Implements BoxWithConstraintsScope by delegating alignment to BoxScopeInstance and deriving the
 * Dp limits from the stored constraints, using the density of the measure scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Box scope that also exposes the incoming constraints, converted to Dp.
public data class ConstraintsScope(
    val density: SubcomposeMeasureScope,
    override val constraints: Constraints
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {

    /**
     * An unbounded height is reported as Dp.Infinity, because converting the unbounded pixel value
     * would give a large finite Dp instead. A bounded 1080 px at density 2.75 gives about 392.7
     * dp.
     */
    override val maxHeight: Dp
        get() = if (constraints.hasBoundedHeight) {
            with(density) { constraints.maxHeight.toDp() }
        } else Dp.Infinity

    override val maxWidth: Dp
        get() = if (constraints.hasBoundedWidth) {
            with(density) { constraints.maxWidth.toDp() }
        } else Dp.Infinity

    /**
     * Minimums are converted directly, with no check for bounds.
     */
    override val minHeight: Dp
        get() = with(density) { constraints.minHeight.toDp() }

    override val minWidth: Dp
        get() = with(density) { constraints.minWidth.toDp() }

    /**
     * Uses the same two properties that the data class equals compares, so hashCode stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, constraints=$constraints)"
    }
}
