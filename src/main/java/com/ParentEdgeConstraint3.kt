package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

/**
 * Constraint lambda that pins the receiver to the parent's start, end and top, then applies
 * [GeneralUtils.applyFillWidthWrapHeight] to it.
 */
object ParentEdgeConstraint3 : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        receiver.start.linkTo(receiver.parent.start)
        receiver.end.linkTo(receiver.parent.end)
        receiver.top.linkTo(receiver.parent.top)
        // The bottom edge is never linked, so vertical placement rests on the top link alone.
        GeneralUtils.applyFillWidthWrapHeight(Dimension, receiver)
    }
}
