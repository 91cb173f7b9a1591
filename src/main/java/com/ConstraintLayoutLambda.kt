/*
 * Pins a constrained element to its parent's end with an extra-extra-large margin, and to both the
 * parent's top and bottom with equal large margins, which centres it vertically.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

object ConstraintLayoutLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = SpatialSystem.xxlarge.value.dp
        )
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = SpatialSystem.large.value.dp
        )
        // Linking both top and bottom, rather than top alone, is what centres the element.
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = SpatialSystem.large.value.dp
        )
    }
}
