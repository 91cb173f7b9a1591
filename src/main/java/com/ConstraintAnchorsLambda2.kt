/*
 * Pins a composable to the parent's top with equal start and end margins, then applies width and
 * height through GeneralUtils.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

class ConstraintAnchorsLambda2(
    private val text: String?,
    private val horizontalMargin: Float,
    private val bottomMargin: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = Dp(horizontalMargin))
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end, margin = Dp(horizontalMargin))
        // With no text, the bottom is also linked to the parent with bottomMargin, so the
        // composable sits between top and bottom.
        if (text.isNullOrBlank()) scope.bottom.linkTo(scope.parent.bottom, margin = Dp(bottomMargin))
        GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }
}
