/*
 * Anchors an item to its parent's start, end and top edges, leaving the bottom free, and hands
 * sizing to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import unnamed.GeneralUtils

object ParentEdgeConstraints5 : (ConstrainScope) -> Unit
{
	override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
		scope.start.linkTo(scope.parent.start)
		scope.end.linkTo(scope.parent.end)
		scope.top.linkTo(scope.parent.top)
		GeneralUtils.applyFillWidthWrapHeight(androidx.constraintlayout.compose.Dimension, scope)
	}
}
