/*
 * Sizes the child to a fixed width-to-height ratio within the incoming constraints. measure builds
 * candidate sizes from the max and min width and height bounds, in an order set by
 * matchHeightConstraintsFirst. It takes the first nonzero candidate, first requiring that it fit
 * the constraints and then without that check, and measures the child at exactly that size. If
 * there is no candidate, the child gets the original constraints. The intrinsic overrides use the
 * same ratio to turn one finite dimension into the other, and defer to the child when that
 * dimension is unbounded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.isSatisfiedBy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class AspectRatioNode : Modifier.Node(), LayoutModifierNode {
    /**
     * Width divided by height: height-based helpers multiply by it, and width-based helpers divide
     * by it.
     */
    @JvmField
    var aspectRatio: Float = 0f
    /**
     * When true, each pass tries the height bounds before the width bounds.
     */
    @JvmField
    var matchHeightConstraintsFirst: Boolean = false

    /**
     * Returns IntSize.Zero as the "no candidate" signal when the height is unbounded, the width
     * rounds to 0 or less, or enforcement is on and the size breaks the constraints; e.g.
     * maxHeight 100 with ratio 1.5 gives 150x100.
     */
    fun tryMaxHeight(constraints: Constraints, enforceConstraints: Boolean): IntSize {
        val maxHeight = constraints.maxHeight
        // An infinite bound cannot anchor a concrete size.
        if (maxHeight != Int.MAX_VALUE) {
            val width = Math.round(maxHeight * aspectRatio)
            if (width > 0 && (!enforceConstraints || constraints.isSatisfiedBy(width, maxHeight))) {
                return IntSize(width, maxHeight)
            }
        }
        return IntSize.Zero
    }

    fun tryMaxWidth(constraints: Constraints, enforceConstraints: Boolean): IntSize {
        val maxWidth = constraints.maxWidth
        if (maxWidth != Int.MAX_VALUE) {
            // Example: maxWidth 300 with ratio 1.5 gives a height of 200.
            val height = Math.round(maxWidth / aspectRatio)
            if (height > 0 && (!enforceConstraints || constraints.isSatisfiedBy(maxWidth, height))) {
                return IntSize(maxWidth, height)
            }
        }
        return IntSize.Zero
    }

    /**
     * A minimum is always finite, so no unbounded check is needed; a minHeight of 0 gives a width
     * of 0 and is rejected.
     */
    fun tryMinHeight(constraints: Constraints, enforceConstraints: Boolean): IntSize {
        val minHeight = constraints.minHeight
        val width = Math.round(minHeight * aspectRatio)
        if (width > 0 && (!enforceConstraints || constraints.isSatisfiedBy(width, minHeight))) {
            return IntSize(width, minHeight)
        }
        return IntSize.Zero
    }

    /**
     * A minWidth of 0 gives a height of 0, which fails the positive check and yields no candidate.
     */
    fun tryMinWidth(constraints: Constraints, enforceConstraints: Boolean): IntSize {
        val minWidth = constraints.minWidth
        val height = Math.round(minWidth / aspectRatio)
        if (height > 0 && (!enforceConstraints || constraints.isSatisfiedBy(minWidth, height))) {
            return IntSize(minWidth, height)
        }
        return IntSize.Zero
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        if (width != Int.MAX_VALUE) {
            // Example: width 300 with ratio 2 reports a height of 150, whatever the child would
            // want.
            return Math.round(width / aspectRatio)
        }
        return measurable.maxIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        if (height != Int.MAX_VALUE) {
            // Example: height 150 with ratio 2 reports a width of 300.
            return Math.round(height * aspectRatio)
        }
        return measurable.maxIntrinsicWidth(height)
    }

    // Tries each constraint bound in turn, first respecting the constraints and then ignoring them.
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Example, width first: with width 0..400, height 0..300 and ratio 2, tryMaxWidth gives
        // 400x200, which fits, so the later attempts are skipped.
        var size: IntSize
        if (!matchHeightConstraintsFirst) {
            size = tryMaxWidth(constraints, true)
            if (size == IntSize.Zero) {
                size = tryMaxHeight(constraints, true)
                if (size == IntSize.Zero) {
                    size = tryMinWidth(constraints, true)
                    if (size == IntSize.Zero) {
                        size = tryMinHeight(constraints, true)
                        if (size == IntSize.Zero) {
                            // The second pass drops enforcement, so a size with the right ratio
                            // may exceed the constraints.
                            size = tryMaxWidth(constraints, false)
                            if (size == IntSize.Zero) {
                                size = tryMaxHeight(constraints, false)
                                if (size == IntSize.Zero) {
                                    size = tryMinWidth(constraints, false)
                                    if (size == IntSize.Zero) {
                                        size = tryMinHeight(constraints, false)
                                        if (size == IntSize.Zero) {
                                            // Zero here means the child will be measured with the
                                            // original constraints.
                                            size = IntSize.Zero
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            size = tryMaxHeight(constraints, true)
            if (size == IntSize.Zero) {
                size = tryMaxWidth(constraints, true)
                if (size == IntSize.Zero) {
                    size = tryMinHeight(constraints, true)
                    if (size == IntSize.Zero) {
                        size = tryMinWidth(constraints, true)
                        if (size == IntSize.Zero) {
                            size = tryMaxHeight(constraints, false)
                            if (size == IntSize.Zero) {
                                size = tryMaxWidth(constraints, false)
                                if (size == IntSize.Zero) {
                                    size = tryMinHeight(constraints, false)
                                    if (size == IntSize.Zero) {
                                        size = tryMinWidth(constraints, false)
                                        if (size == IntSize.Zero) {
                                            size = IntSize.Zero
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fixed constraints force the child to exactly the chosen size; without a candidate, the
        // child sizes itself freely within the incoming bounds.
        val placeable = measurable.measure(
            if (size != IntSize.Zero) Constraints.fixed(size.width, size.height) else constraints
        )
        // The layout size is read from the placeable, so in the fallback case it matches whatever
        // size the child picked.
        return layout(placeable.width, placeable.height, placementBlock = PlacePlaceable(placeable, 1))
    }

    /**
     * Gives the same answer as the max variant, because the ratio fixes the height for a given
     * width.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        if (width != Int.MAX_VALUE) {
            return Math.round(width / aspectRatio)
        }
        return measurable.minIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        if (height != Int.MAX_VALUE) {
            return Math.round(height * aspectRatio)
        }
        return measurable.minIntrinsicWidth(height)
    }
}
