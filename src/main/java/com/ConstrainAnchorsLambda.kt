package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an element below [nous] when [nousId] is set (else at the parent's top), above [help]
 * or [translate] when their ids are set (else at the parent's bottom), and at the parent's start.
 */
class ConstrainAnchorsLambda(
    @JvmField val nousId: String?,
    @JvmField val nous: ConstrainedLayoutReference,
    @JvmField val helpId: String?,
    @JvmField val help: ConstrainedLayoutReference,
    @JvmField val translateId: String?,
    @JvmField val translate: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Both top and bottom are linked, so the element sits between the two anchors. When both
        // ids are set, help is used rather than translate.
        scope.linkTo(
            if (nousId != null) nous.bottom else scope.parent.top,
            if (helpId != null) help.top else if (translateId != null) translate.top else scope.parent.bottom
        )
        // Only the start edge is linked, and the end edge is left free.
        scope.start.linkTo(scope.parent.start)
    }
}
