package com

import androidx.compose.animation.ContentTransform
import androidx.compose.ui.layout.Placeable

/* Places the content at the origin using the transform's target z-index. */
class ContentPlacementLambda(
    @JvmField val placeable: Placeable,
    @JvmField val contentTransform: ContentTransform,
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Using the target z-index lets the transform decide whether incoming content draws above or
     * below outgoing content.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        val zIndex = contentTransform.targetContentZIndex
        with(scope) {
            placeable.place(0, 0, zIndex)
        }
    }
}
