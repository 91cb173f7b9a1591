/*
 * Constrains a composable to its parent's start, end and top edges, then passes the Dimension
 * companion and the scope to GeneralUtils.applyFillWidthWrapHeight.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import unnamed.GeneralUtils

object ConstraintAnchorsBlock : (
    ConstrainScope
) -> Unit
{
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(
                parent
                    .start
            )

            end.linkTo(
                parent
                    .end
            )

            // No bottom link is made, so vertically the element is placed only against the
            // parent's top.
            top.linkTo(
                parent
                    .top
            )

            GeneralUtils
                .applyFillWidthWrapHeight(
                    Dimension.Companion,
                    this
                )
        }
    }
}
