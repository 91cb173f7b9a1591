/*
 * Constraint block that links a composable's start and end to the parent's start and end, which
 * centres it horizontally. It also links the composable's top to the given reference's bottom,
 * which places it below that reference.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowReference2(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(anchor = constrainScope.parent.start)
        constrainScope.end.linkTo(anchor = constrainScope.parent.end)
        constrainScope.top.linkTo(anchor = reference.bottom)
    }
}
