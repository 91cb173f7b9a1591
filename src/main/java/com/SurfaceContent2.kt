/*
 * Composes a clickable surface. The modifier first gets a minimum interactive size. It then goes
 * through SurfaceKt.a with the shape, the border, the shadow elevation and a color that
 * SurfaceKt.b derives from the base color, the current elevation overlay and the tonal elevation.
 * Last, it gets a ripple click handler. The content is drawn inside a Box that uses this modifier.
 */
package com

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.SurfaceKt
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class SurfaceContent2(
    val tonalElevation: Dp,
    val shadowElevation: Dp,
    val color: Long,
    val border: BorderStroke?,
    val interactionSource: MutableInteractionSource,
    val modifier: Modifier,
    val shape: Shape,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
    val enabled: Boolean,
) {

    @Composable
    operator fun invoke() {
        val surfaceModifier = modifier
            .minimumInteractiveComponentSize()
        // Read from composition, so the surface recomposes when a different overlay is provided,
        // which may be null.
        val materialElevationOverlay = LocalElevationOverlay.current
        val color2 = SurfaceKt.b(
            color,
            materialElevationOverlay,
            tonalElevation
        )
        val surfaceModifier2 = SurfaceKt.a(
            surfaceModifier,
            shape,
            color2,
            border,
            shadowElevation
        )
        val indication = ripple()
        // Chained last, so it wraps all the earlier modifiers; when enabled is false, onClick is
        // not called.
        val modifier2 = surfaceModifier2.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = onClick
        )
        val alignment = Alignment.TopStart
        // propagateMinConstraints passes the Box's minimum size down, so the content fills at
        // least the minimum interactive size.
        Box(
            modifier = modifier2,
            contentAlignment = alignment,
            propagateMinConstraints = true
        ) {
            content()
        }
    }

}
