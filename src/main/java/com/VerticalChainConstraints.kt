/*
 * Places an element in a vertical chain: its top sits below aboveElement when aboveName is
 * non-null, else at the parent top. Its bottom sits above belowElement, else above nextElement,
 * else at the parent bottom. The names serve only as presence checks, and start is pinned to the
 * parent.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

public class VerticalChainConstraints(
    val aboveName: String?,
    val aboveElement: ConstrainedLayoutReference,
    val belowName: String?,
    val belowElement: ConstrainedLayoutReference,
    val nextName: String?,
    val nextElement: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p: ConstrainScope) {
    with(p) {
        linkTo(
            top = if (aboveName != null) {
                aboveElement.bottom
            } else {
                parent.top
            },
            bottom = if (belowName != null) {
                belowElement.top
            } else if (nextName != null) {
                nextElement.top
            } else {
                parent.bottom
            }
        )
        start.linkTo(parent.start)
    }
}
}
