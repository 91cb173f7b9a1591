/*
 * Constraint block for a ConstraintLayout child: it links the child's start, end and bottom to the
 * parent and applies GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

class ParentEdgesConstraint3 : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ConstrainScope
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, scope)
        return Unit
    }

    companion object {
        /**
         * One shared INSTANCE is enough because invoke keeps no state.
         */
        @JvmField
        val INSTANCE = ParentEdgesConstraint3()
    }
}
