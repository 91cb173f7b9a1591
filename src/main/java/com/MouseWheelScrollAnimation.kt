/*
 * Runs mouse wheel scrolling as a loop. Each pass compares the target offset with the animation's
 * current value, applies a step, and then animates or waits for more wheel input. Any new delta
 * seen during a pass starts another pass. The target, the animation state and the scroll item live
 * in Ref holders, so the passes and the MouseWheelScrollingLogic calls read and update the same
 * values. The file suppresses visibility errors so it can use internal Compose gesture types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.math.sign

// Large deltas are animated in steps of at most maxStep; small or immediate deltas are dispatched directly.
internal suspend fun NestedScrollScope.mouseWheelScrollAnimation(
    currentOffset: Ref.FloatRef,
    animationState: Ref.ObjectRef<AnimationState<Float, AnimationVector1D>>,
    scrollState: Ref.ObjectRef<ChannelItem>,
    maxStep: Float,
    mouseWheelLogic: MouseWheelScrollingLogic,
    stepDivisor: Float,
    scrollLogic: ScrollingLogic
) {
    var mouseWheelLoop = true
    while (mouseWheelLoop) {
        var isNewDelta = false
        mouseWheelLoop = false
        // This is the distance still to scroll: the target offset minus the position the animation
        // has reached.
        val delta = currentOffset.element - animationState.element.value
        var coercedDeltaStep = delta
        // For example, with maxStep 40, a delta of 100 dispatches a step of 40 and animates the
        // remaining 60, while a delta of 10 is dispatched in one go.
        val applyDirectly = delta.absoluteValue < maxStep || scrollState.element.applyImmediately
        if (!applyDirectly) {
            coercedDeltaStep = maxStep * sign(coercedDeltaStep)
            mouseWheelLogic.dispatchMouseWheelScroll(this, coercedDeltaStep)
            // The animation value moves forward by the step just dispatched, so the animation
            // starts where the content already is.
            animationState.element = animationState.element.copy(value = animationState.element.value + coercedDeltaStep)

            val animationDuration =
                (abs(currentOffset.element - animationState.element.value) / stepDivisor).roundToInt().coerceAtMost(100)

            mouseWheelLogic.animateMouseWheelScroll(this, animationState.element, currentOffset.element, animationDuration) {
                scrollDelta ->
                isNewDelta = true
                // Each delta that reaches this callback extends the target, is applied at once as
                // a raw delta, and marks the pass for repeating.
                currentOffset.element += scrollDelta
                scrollLogic.dispatchRawDelta(scrollDelta)
            }
            if (!isNewDelta) {
                // The wait shrinks by the animation time. For example, a 30 animation leaves 20 of
                // waiting.
                isNewDelta = mouseWheelLogic.waitNextScrollDelta(scrollState, currentOffset, scrollLogic, animationState, 50L - animationDuration)
            }
        } else {
            mouseWheelLogic.dispatchMouseWheelScroll(this, coercedDeltaStep)
            // A small or immediate delta is applied in a single dispatch, followed by a wait of up
            // to 50 for further input.
            isNewDelta = mouseWheelLogic.waitNextScrollDelta(scrollState, currentOffset, scrollLogic, animationState, 50L)
        }

        // The loop stops only when neither the animation nor the wait produced a new delta.
        if (isNewDelta) {
            mouseWheelLoop = true
        }
    }
}
