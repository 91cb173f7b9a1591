/*
 * Measures a child at the given constraints and always places it at the origin. During a lookahead
 * pass it reports zero size whenever function returns false for the transition's target state.
 * Lookahead layout therefore already treats the content as gone, while the main pass keeps the
 * measured size.
 */
package com

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

class TransitionSizeMeasure<S>(
    val function: (S) -> Boolean,
    val transition: Transition<S>,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // During lookahead, report zero size when the target state is not shown
        val size = if (scope.isLookingAhead) {
            // Example: a 120x40 child whose target state fails function reports 0x0 in lookahead
            // but 120x40 in the main pass.
            if (!function(transition.targetState)) IntSize.Zero else IntSize(placeable.width, placeable.height)
        } else {
            IntSize(placeable.width, placeable.height)
        }
        return scope.layout(size.width, size.height) {
            placeable.place(0, 0)
        }
    }
}
