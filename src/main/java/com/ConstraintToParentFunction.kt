/*
 * Constrains a ConstraintLayout composable to its parent's top, end and bottom with wrap-content
 * size; the singleton holds no state.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

import kotlin.Unit

object ConstraintToParentFunction : Function1<Any, Any> {
    override fun invoke(argument: Any): Any {
        val scope = argument as ConstrainScope
        // Linking both top and bottom to the parent centers the element vertically.
        scope.top.linkTo(anchor = scope.parent.top)
        scope.end.linkTo(anchor = scope.parent.end)
        scope.bottom.linkTo(anchor = scope.parent.bottom)
        scope.height = Dimension.wrapContent
        scope.width = Dimension.wrapContent
        return Unit
    }
}
