package com

/** Pins the start, end and bottom to the parent and the top below [reference]. */
class ConstraintAnchorLambda(
    @JvmField val reference: androidx.constraintlayout.compose.ConstrainedLayoutReference,
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Only the top follows reference. The dimension applied next decides how the element sizes
        // between its four links.
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        LayoutHelpers.applyDimension(androidx.constraintlayout.compose.Dimension.Companion, scope)
    }
}
