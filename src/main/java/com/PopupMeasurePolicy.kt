@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout

/**
 * A [MeasurePolicy] that passes the layout direction on to the popup and measures to a zero size.
 */
class PopupMeasurePolicy(
    val popupLayout: PopupLayout,
    val canvasLayoutDirection: LayoutDirection
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The direction is copied to the popup on every measure, so it follows parent changes.
        popupLayout.parentLayoutDirection = canvasLayoutDirection
        // The node takes no space whatever the constraints.
        return layout(0, 0) {}
    }
}
