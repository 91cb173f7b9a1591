/*
 * Runs the slider's animateToTarget to completion, then calls the optional onFinished callback
 * once it returns.
 */
package com

import androidx.compose.material.animateToTarget

suspend fun AnimateToTargetCoroutine(state: SliderDraggableStateImpl, current: Float, target: Float, velocity: Float, onFinished: (() -> Unit)?) {
    animateToTarget(state, current, target, velocity)
    if (onFinished != null) {
        onFinished()
    }
}
