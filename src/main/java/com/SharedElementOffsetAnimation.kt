/*
 * Animates a shared element's offset from its current value to Offset.Zero, starting from the
 * given velocity converted to an Offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.SharedElement
import androidx.compose.animation.a
import androidx.compose.animation.toOffset
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

internal suspend fun SharedElementOffsetAnimation(
    element: SharedElement,
    velocity: Velocity,
) {
    element.f.animateTo(
        targetValue = Offset.Zero,
        animationSpec = a,
        initialVelocity = velocity.toOffset(),
    )
    // Reached only when animateTo returns normally; an exception from the animation skips it.
    element.g = true
}
