package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block that links the item's start/end to its neighbours, places it below [aboveRef],
 * links its bottom to the parent's bottom and then applies [ConstraintDimensionHelper].
 */
class ConstrainLinksLambda(
    private val previousRef: ConstrainedLayoutReference,
    private val nextRef: ConstrainedLayoutReference,
    private val aboveRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(scope: ConstrainScope): kotlin.Unit {
        scope.start.linkTo(previousRef.end)
        scope.end.linkTo(nextRef.start)
        // Top and bottom are both linked, so the item spans vertically from aboveRef down to the
        // parent's bottom edge.
        scope.top.linkTo(aboveRef.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        // Runs after all four links, since fill-to-constraints sizes the item from the space those
        // links define.
        ConstraintDimensionHelper.setFillToConstraints(
            Dimension.Companion,
            scope,
        )
        return kotlin.Unit
    }
}
