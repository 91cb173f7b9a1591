/*
 * Constraint block that links the item's start, end and bottom to the matching edges of its
 * parent, leaving the top unconstrained. As a stateless object, one shared instance serves every
 * use.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1

object ConstrainToParentEdges9 : Function1<ConstrainScope, Unit> {

    override fun invoke(constraint: ConstrainScope) {
        val startAnchor = constraint.start
        val startParent = constraint.parent
        startAnchor.linkTo(startParent.start)

        val endAnchor = constraint.end
        val endParent = constraint.parent
        endAnchor.linkTo(endParent.end)

        val bottomAnchor = constraint.bottom
        val bottomParent = constraint.parent
        bottomAnchor.linkTo(bottomParent.bottom)
    }
}
