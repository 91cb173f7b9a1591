/*
 * Composes a box hidden from accessibility services and placed by a constraint reference, clipped
 * to a rounded shape, with a ripple shown on press.
 */
package com

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

class TextLinkClickableBox(
    val layoutScope: ConstraintLayoutScope,
    val anchorRef: ConstrainedLayoutReference,
    val shape: RoundedCornerShape,
    val enabled: Boolean,
    val onClick: (() -> Unit)?,
    val interactionSource: MutableInteractionSource,
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        val boxScope = layoutScope

        // constrainAs needs the ConstraintLayoutScope receiver, and the constrain block is
        // remembered so the same instance is passed on each recomposition.
        val baseModifier = with(boxScope) {
            Modifier
                .semantics { invisibleToUser() }
                .constrainAs(anchorRef, remember { ConstrainBlockDefault })
        }

        // Clipping before clickable keeps the ripple inside the shape. The box is clickable only
        // when enabled is true and onClick is non-null, so enabled true with onClick null stays
        // inert, and the click lambda is rebuilt only when onClick changes.
        Box(
            modifier = baseModifier
                .clip(shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled && onClick != null,
                    onClick = remember(onClick) {
                        { onClick?.invoke() }
                    },
                ),
        )
    }
}
