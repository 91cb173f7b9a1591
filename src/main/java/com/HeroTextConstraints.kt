/*
 * Builds constraints for a text element: its top sits below previousRef, and its start, end and
 * bottom take the given margins. Its end anchor depends on type and isFirst, and the dimension
 * step runs after all the links are set.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.TextsAndButtonType
import unnamed.applyDimensions

class HeroTextConstraints(
    val previousRef: ConstrainedLayoutReference,
    val topMargin: Dp,
    val startMargin: Dp,
    val type: TextsAndButtonType,
    val isFirst: Boolean,
    val endMargin: Dp,
    val otherRef: ConstrainedLayoutReference,
    val bottomMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(previousRef.bottom, topMargin)
            start.linkTo(parent.start, startMargin)
            // Only a HERO that is first ends at otherRef's start. A HERO that is not first ends at
            // the parent's end with endMargin. Any other type ends at the parent's end but uses
            // startMargin, so both of its sides get the same margin.
            when {
                type == TextsAndButtonType.HERO && !isFirst -> end.linkTo(parent.end, endMargin)
                type == TextsAndButtonType.HERO -> end.linkTo(otherRef.start, endMargin)
                else -> end.linkTo(parent.end, startMargin)
            }
            bottom.linkTo(parent.bottom, bottomMargin)
            Dimension.applyDimensions(scope)
        }
    }
}
