/*
 * Constrains a composable in a ConstraintLayout by pinning its start, top and bottom to the
 * parent. Its end links to the start of the trailing reference when trailing content exists, and
 * to the parent's end otherwise. It then applies dimensions through a shared GeneralUtils helper
 * and returns Unit.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import unnamed.GeneralUtils

class ConstrainAnchorsFunction(
    private val trailingContent: Function3<*, *, *, *>?,
    private val trailingReference: ConstrainedLayoutReference,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        val constrainAs = argument as ConstrainScope
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Only whether trailing content is null matters here. The reference is used only when
        // trailing content exists, leaving a gap of the medium spatial token.
        if (trailingContent != null) {
            constrainAs.end.linkTo(trailingReference.start, margin = Dp(SpatialSystem.medium.value))
        } else {
            constrainAs.end.linkTo(constrainAs.parent.end)
        }
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, constrainAs)
        return Unit
    }
}
