package com

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Привязывает элемент по горизонтали: начало — к концу [anchorReference], конец — к началу [referenceLayout]
 * или, если [useReferenceStart] ложно, к концу родителя. По вертикали элемент привязан к родителю,
 * ширина и высота — по содержимому.
 */
class ConstrainToReferenceLambda(
    /** Ссылка, к концу которой привязывается начало элемента. */
    val anchorReference: ConstrainedLayoutReference,
    /** Ссылка, к началу которой привязывается конец элемента при [useReferenceStart]. */
    val referenceLayout: ConstrainedLayoutReference,
    /** Привязывать ли конец элемента к [referenceLayout] вместо родителя. */
    val useReferenceStart: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val ref = anchorReference
        val startOrEnd = if (useReferenceStart) referenceLayout.start else scope.parent.end
        // With both horizontal anchors set, the element is centred between them at the default
        // bias of 0.5.
        scope.linkTo(ref.end, startOrEnd)
        // Linking both top and bottom to the parent centres the element vertically.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // Plain wrapContent is not limited by the anchors, so wide content can extend past them.
        scope.width = androidx.constraintlayout.compose.Dimension.Companion.wrapContent
        scope.height = androidx.constraintlayout.compose.Dimension.Companion.wrapContent
    }
}
