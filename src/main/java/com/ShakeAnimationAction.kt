/*
 * Drives a one-dimensional animatable either back to zero or through a short shake.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal class ShakeAnimationAction(
    private val animationKind: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        with(animatable) {
            // Kinds 0 and 1 settle back to rest; any other kind shakes.
            when (animationKind) {
                0, 1 -> animateTo(0f)

                else -> {
                    // Each animateTo suspends until it ends, so the shake goes from the current
                    // value to 10, then -10, then 0, in three 50 ms steps of about 150 ms in all.
                    animateTo(targetValue = 10f, animationSpec = tween(50))
                    animateTo(targetValue = -10f, animationSpec = tween(50))
                    animateTo(targetValue = 0f, animationSpec = tween(50))
                }
            }
        }
    }
}
