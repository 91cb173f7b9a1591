/*
 * Draws two full-width divider lines and a ripple click target inside a caller's ConstraintLayout.
 * The lines use the given colour and are pinned to the parent's top and bottom edges. The click
 * target is stretched across the whole parent. The caller supplies the scope and the three layout
 * references, so invoke must run inside that ConstraintLayout's content, and each reference should
 * be distinct. All three boxes clear their semantics, so none of them is exposed to accessibility
 * services. The click target is disabled when enabled is false or onClick is null.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.theme.Dimensions

class FlatBaseContent(
    val scope: ConstraintLayoutScope,
    val colour: Color,
    val top: ConstrainedLayoutReference,
    val bottom: ConstrainedLayoutReference,
    val enabled: Boolean,
    val onClick: (() -> Unit)?,
    val interactionSource: MutableInteractionSource,
    val clickable: ConstrainedLayoutReference,
) {
    /**
     * The interactionSource comes from the caller, so anything else sharing it can observe presses
     * on this click target.
     */
    @Composable
    operator fun invoke() {
        // with(scope) is needed because constrainAs and parent are only available as members of
        // ConstraintLayoutScope.
        with(scope) {
            // Top divider line
            Box(
                Modifier
                    .clearAndSetSemantics {}
                    .fillMaxWidth()
                    .height(Dimensions.strokeWidth)
                    .background(colour)
                    .constrainAs(top) { top.linkTo(parent.top) }
            )
            // Bottom divider line
            Box(
                Modifier
                    .clearAndSetSemantics {}
                    .fillMaxWidth()
                    .height(Dimensions.strokeWidth)
                    .background(colour)
                    .constrainAs(bottom) { bottom.linkTo(parent.bottom) }
            )
            // Click target, only enabled when a click handler is present
            Box(
                Modifier
                    .clearAndSetSemantics {}
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = enabled && onClick != null,
                    ) { onClick?.invoke() }
                    .constrainAs(clickable) {
                        // centerTo links all four edges to the parent, and fillToConstraints on
                        // both axes then makes the click box cover the whole parent, overlapping
                        // both divider lines.
                        centerTo(parent)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )
        }
    }
}
