/*
 * Constraint block for a ConstraintLayout child. When startLinkFunction is non-null, the child
 * starts after endReference's end with a medium gap; otherwise it starts at the parent start with
 * an xxlarge gap. It ends at endAnchor, or at the parent end when endAnchor is null. Vertically it
 * is inset by the small spacing from the parent top and bottom.
 */
package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class ConstrainEndAndTopLambda(
	val startLinkFunction: Function3<*, *, *, *>?,
	val endReference: ConstrainedLayoutReference,
	val endAnchor: ConstraintLayoutBaseScope.VerticalAnchor?
): Function1<ConstrainScope, Unit> {
	override fun invoke(constrainScope: ConstrainScope) {
		// startLinkFunction is only tested for null and is never invoked. Both the anchor and the
		// margin follow that one check.
		constrainScope.linkTo(
    		if (this.startLinkFunction != null) {
        		this.endReference.end
    		} else {
        		constrainScope.parent.start
    		}, 
    		this.endAnchor ?: constrainScope.parent.end, 
    		startMargin = Dp(
        		(if (this.startLinkFunction != null) {
            		SpatialSystem.medium
        		} else {
            		SpatialSystem.xxlarge
        		}).value
    		), 
    		endMargin = Dp(0.0f), 
    		bias = 0.0f
		)
		constrainScope.top.linkTo(constrainScope.parent.top, Dp(SpatialSystem.small.value))
		constrainScope.bottom.linkTo(constrainScope.parent.bottom, Dp(SpatialSystem.small.value))
		// fillToConstraints stretches the width between the start and end anchors linked above, so
		// it relies on that linkTo call.
		constrainScope.width = Dimension.fillToConstraints
	}
}
