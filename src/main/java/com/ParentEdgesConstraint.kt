/*
 * Links the element's start, end and top to the parent's matching edges and leaves the bottom
 * unlinked. It then passes the scope to Utils.applyDimension. PARENT_CONSTRAINT is one shared
 * instance, and the class holds no fields.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.Utils

class ParentEdgesConstraint() : (ConstrainScope)->Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.top.linkTo(p1.parent.top)
        Utils.applyDimension(
            Dimension.Companion,
            p1,
        )
    }
    companion object {
        val PARENT_CONSTRAINT = ParentEdgesConstraint()
    }
}
