/*
 * Places a composable below the image reference: start inset 10.dp from the image's start, end
 * aligned to the image's end, top a small spacing-token gap under the image, bottom pinned to the
 * parent.
 */
package com

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class NewsHeroConstraints(private val imageRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(imageRef.start, margin = 10.dp) // left margin
            end.linkTo(imageRef.end)
            top.linkTo(imageRef.bottom, margin = SpatialSystem.small.value.dp)
            bottom.linkTo(parent.bottom)
        }
    }
}
