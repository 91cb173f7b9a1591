/*
 * Links the top, start, end and bottom of a layout element to the same edges of its parent. It
 * then passes Dimension.Companion and the scope to ConstraintDimensionHelper.setFillToConstraints.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

    object CenterConstraintBlock : Function1<ConstrainScope, Unit> {
        override fun invoke(constrainScope: ConstrainScope): Unit {
            constrainScope.top.linkTo(constrainScope.parent.top)
            constrainScope.start.linkTo(constrainScope.parent.start)
            constrainScope.end.linkTo(constrainScope.parent.end)
            constrainScope.bottom.linkTo(constrainScope.parent.bottom)
            ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, constrainScope)
            return Unit
        }
    }
