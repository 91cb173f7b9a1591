/*
 * A stateless singleton constraint block that pins a composable's top and end edges to its parent,
 * leaving start and bottom unconstrained.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 将顶部与结束边约束到父布局。
 */
internal object ConstrainToParentTopEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope){
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
