/*
 * A constraint block that pins a composable's start, end and top edges to the parent and chooses
 * its bottom anchor from the maxLines flag.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 左右与顶部约束到父布局；底部约束到父布局底部或 barrier 顶部，再交由辅助方法设置尺寸。
 */
internal class ConstrainBottomToLayoutLambda(
    private val maxLines: Boolean,               //  当 true 绑定父容器底部
    private val barrier: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        // With maxLines false the bottom goes to barrier.top, so the element ends where the
        // barrier begins rather than at the parent's bottom.
        val anchor = if (this.maxLines) constrainScope.parent.bottom else this.barrier.top
        constrainScope.bottom.linkTo(anchor)
        // Runs only after all four edges are linked.
        ConstraintDimensionHelper.setFillToConstraints(Dimension.Companion, constrainScope)
    }
}
