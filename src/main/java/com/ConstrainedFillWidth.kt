/*
 * Places a composable across its parent's width and between the parent's top and bottom edges. A
 * single flag picks both the vertical bias and whether the width is capped.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

class ConstrainedFillWidth(private val fillWidth: Boolean) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // With fillWidth the element sits at the top (bias 0). Otherwise 30% of the free vertical
        // space lies above it.
        scope.linkTo(scope.parent.top, scope.parent.bottom, bias = if (fillWidth) 0f else 0.3f)

        // Both branches stretch the width between the parent's start and end. Only fillWidth caps
        // that width at 320 dp.
        scope.width = if (fillWidth) {
            Dimension.fillToConstraints
                .atMost(320.dp)
        } else {
            Dimension.fillToConstraints
        }

        scope.height = Dimension.wrapContent
    }
}
