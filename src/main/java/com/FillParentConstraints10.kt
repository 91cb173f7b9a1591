/*
 * Pins all four edges of a constrained item to its parent while keeping wrap-content size, so a
 * smaller item sits centered in the parent.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints10 : (ConstrainScope) -> Unit
{
	override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
		scope.top.linkTo(scope.parent.top)
		scope.bottom.linkTo(scope.parent.bottom)
		scope.start.linkTo(scope.parent.start)
		scope.end.linkTo(scope.parent.end)
		scope.width = androidx.constraintlayout.compose.Dimension.wrapContent
		scope.height = androidx.constraintlayout.compose.Dimension.wrapContent
	}
}
