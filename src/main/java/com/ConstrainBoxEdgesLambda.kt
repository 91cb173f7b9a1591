package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import unnamed.GeneralUtils

/* Links start and top to the parent, the end either to the parent or to the given reference,
   and the bottom to the parent only when the text is missing or blank. */
class ConstrainBoxEdgesLambda(
    @JvmField val tag: Float,
    @JvmField val primaryColor: Boolean,
    @JvmField val pagerState: Float,
    @JvmField val dealRedemptionData: ConstrainedLayoutReference,
    @JvmField val backgroundColor: Float,
    @JvmField val currentTimerContent: String?,
    @JvmField val endVertical: Float,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val reference = scope
        reference.start.linkTo(reference.parent.start, tag.dp)
        reference.top.linkTo(reference.parent.top)
        // When primaryColor is true, the end sits against the reference's start with the
        // backgroundColor margin. Otherwise it sits at the parent's end with the pagerState
        // margin.
        when (primaryColor) {
            false -> reference.end.linkTo(reference.parent.end, pagerState.dp)
            true -> reference.end.linkTo(dealRedemptionData.start, backgroundColor.dp)
        }
        // With a non-blank timer text the bottom stays unconstrained, so the element is held only
        // by its top link.
        if (currentTimerContent == null || currentTimerContent.isBlank()) {
            reference.bottom.linkTo(reference.parent.bottom, endVertical.dp)
        }
        GeneralUtils.applyFillWidthWrapHeight(Dimension.Companion, reference)
    }
}
