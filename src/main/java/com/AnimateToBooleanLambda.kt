/*
 * Suspend lambda that animates the float Animatable to 1 when expanded is true, or to 0 otherwise,
 * then calls onFinished.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class AnimateToBooleanLambda(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val expanded: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val onFinished: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(
            targetValue = if (expanded) 1f else 0f,
            animationSpec = animationSpec,
        )
        // Reached only after animateTo returns at the end of the animation; if the animation is
        // cancelled, animateTo throws and onFinished is skipped.
        onFinished()
    }
}
