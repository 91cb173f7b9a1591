/*
 * Pins a loyalty card child to all four parent edges, filling the width between start and end
 * while wrapping its height.
 */
package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardState

class LoyaltyCardConstraints(private val state: LoyaltyCardState) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            height = Dimension.wrapContent
            width = Dimension.fillToConstraints

            // Only the CONTENT state shows the card. Every other state makes it Invisible, which
            // hides it but keeps its measured space, unlike Gone.
            visibility =
                if (state == LoyaltyCardState.CONTENT) {
                    Visibility.Visible
                } else {
                    Visibility.Invisible
                }
        }
    }
}
