/*
 * Animates a shared float toward a press scale picked from the enabled flag, using the caller's
 * animation spec.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AnimatePressScale(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val spec: AnimationSpec<Float>
) {
    suspend fun animate() {
        // For example, enabled=false gives 0.8, an 80% size.
        val targetScale = if (enabled) 1.0f else 0.8f
        animatable.animateTo(targetScale, spec)
    }
}
