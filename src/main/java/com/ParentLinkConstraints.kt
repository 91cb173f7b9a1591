/*
 * Serves as a Compose ConstraintLayout constraint block that spans the parent's width, with its
 * top below the given reference and its bottom anchored to the parent's bottom.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

class ParentLinkConstraints(
    private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.top.linkTo(bottomReference.bottom)
        // Sizing is left to GeneralUtils, which gets the Dimension companion and this scope after
        // all links are set.
        GeneralUtils.applyFillWidthWrapHeight(Dimension, scope)
    }

}
