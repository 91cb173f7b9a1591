/*
 * Draws a clickable Material surface. The caller's modifier is grown to the minimum interactive
 * size and given the shape, a background tinted by tonal elevation, an optional border and a
 * shadow. It is then made clickable with a ripple before the content is placed in a Box. Color and
 * elevations arrive as raw numbers and are turned into Color, dp and pixels inside invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.internal.childSemantics
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.material3.surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class SurfaceContentLambda2(
    private val tonalElevation: Float,
    private val shadowElevation: Float,
    private val containerColor: Long,
    private val border: BorderStroke?,
    private val interactionSource: MutableInteractionSource?,
    private val modifier: Modifier,
    private val shape: Shape,
    private val clickAction: () -> Unit,
    private val content: @Composable () -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        val localModifier = modifier.minimumInteractiveComponentSize()
        // containerColor carries packed Color bits; toULong keeps those bits, and the background
        // comes from surfaceColorAtElevation with that color and tonalElevation as dp.
        val absoluteElevation = surfaceColorAtElevation(Color(containerColor.toULong()), tonalElevation.dp)
        // Shadow elevation goes from dp to pixels at the current density: 4 dp at density 2.0
        // gives 8 px.
        val shadowElevationPx = with(LocalDensity.current) {
            shadowElevation.dp.toPx()
        }
        val layoutModifier = localModifier.surface(
            shape = shape,
            backgroundColor = absoluteElevation,
            border = border,
            shadowElevation = shadowElevationPx,
        )
        val clickableRipple = ripple()
        // Passing enabled false keeps the surface from reacting to clicks; a null
        // interactionSource is passed straight through to clickable.
        val finalModifier = layoutModifier.clickable(interactionSource, clickableRipple, enabled, onClick = clickAction).childSemantics()
        // propagateMinConstraints hands the Box's minimum size to content, so the child is at
        // least as large as the surface.
        androidx.compose.foundation.layout.Box(
            modifier = finalModifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true,
        ) {
            content()
        }
    }
}
