/*
 * Constraint block that sizes a child to its content and pins its top, bottom and end to the
 * parent. Two flags choose its start anchor and its visibility.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class WrapContentConstraint(
    private val linkToEnd: Boolean,
    private val endReference: ConstrainedLayoutReference,
    private val invisible: Boolean
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
        constrainScope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            // With both start and end linked, the child centres between the two anchors. When
            // linkToEnd is true, it sits between endReference's end and the parent's end.
            // Otherwise it centres across the whole parent width.
            start.linkTo(
                when (linkToEnd) {
                    true -> endReference.end
                    else -> parent.start
                }
            )
            // Invisible hides the child but keeps its space in the layout.
            visibility = when (invisible) {
                true -> Visibility.Invisible
                else -> Visibility.Visible
            }
        }
    }
}
