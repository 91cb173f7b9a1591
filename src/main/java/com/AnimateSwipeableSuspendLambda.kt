/*
 * Animates a SwipeableState toward targetValue inside a drag scope. An Animatable starts from the
 * state's g value, and each frame goes to AnimationUpdateLambda2 along with a shared FloatRef.
 * While it runs, h holds the target and animationRunning is true. The finally block resets both,
 * even when the animation is cancelled.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlin.jvm.internal.Ref

@ExperimentalMaterialApi
suspend fun <T> DragScope.animateSwipeable(
    swipeableState: SwipeableState<T>,
    targetValue: Float,
    animationSpec: AnimationSpec<Float>
) {
    // The FloatRef is shared with the per-frame callback, so the starting float and later frames
    // go through one mutable cell.
    val ref_Float = Ref.FloatRef()
    ref_Float.element = swipeableState.g.floatValue
    swipeableState.h.value = targetValue
    swipeableState.animationRunning = true
    try {
        val animatable = Animatable(ref_Float.element)
        animatable.animateTo(targetValue, animationSpec, block = AnimationUpdateLambda2(
            this,
            ref_Float,
            1
        ) as Function1<Animatable<Float, AnimationVector1D>, Unit>)
    } finally {
        swipeableState.h.value = null
        swipeableState.animationRunning = false
    }
}
