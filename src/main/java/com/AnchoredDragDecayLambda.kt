/*
 * Settles an anchored drag on the target anchor, either by running the fling's decay until it
 * reaches the anchor or by animating there with animationSpec. lastValue receives the velocity
 * left over when the decay reaches the anchor, or 0 when animateTo is used instead.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import kotlin.jvm.internal.Ref

suspend fun AnchoredDragScope.AnchoredDragDecayLambda(
    anchors: DraggableAnchors<Any>,
    target: Any,
    anchoredDraggableState: AnchoredDraggableState<Any>,
    velocity: Float,
    animationSpec: AnimationSpec<Float>,
    lastValue: Ref.FloatRef,
    decaySpec: DecayAnimationSpec<Float>,
) {
    // NaN means the target has no anchor position, and then nothing moves.
    val targetOffset = anchors.positionOf(target)
    if (!targetOffset.isNaN()) {
        // A NaN offset is treated as 0 so the comparisons below stay defined.
        val current = if (anchoredDraggableState.offset.isNaN()) {
            0f
        } else {
            anchoredDraggableState.offset
        }
        var previousValue = current

        if (current != targetOffset) {
            // Decay is tried only for a nonzero fling toward the target; for example current 0,
            // target 100 and velocity -500 give a negative product, so the code falls back to
            // animateTo.
            if (!((targetOffset - current) * velocity < 0f) && velocity != 0f) {
                val decayTarget = decaySpec.calculateTargetValue(current, velocity)
                // The decay is used only if its resting point reaches or passes the target in the
                // fling direction.
                if (if (velocity > 0f) decayTarget >= targetOffset else decayTarget <= targetOffset) {
                    AnimationState(previousValue, velocity).animateDecay(decaySpec) {
                        // Stop at the target anchor instead of decaying past it
                        val reachedTarget = if (targetOffset > previousValue) {
                            value >= targetOffset
                        } else {
                            value <= targetOffset
                        }
                        if (reachedTarget) {
                            // The offset is snapped exactly onto the anchor and the leftover
                            // velocity is saved before the decay is stopped.
                            this@AnchoredDragDecayLambda.dragTo(targetOffset, this.velocity)
                            lastValue.element = this.velocity
                            cancelAnimation()
                        } else {
                            this@AnchoredDragDecayLambda.dragTo(value, this.velocity)
                            previousValue = value
                        }
                    }
                } else {
                    // if the decay can't reach the next target, animate to it instead so that we can
                    // reach and settle in the closest anchor
                    anchoredDraggableState.animateTo(velocity, this, anchors, target, animationSpec)
                    lastValue.element = 0f
                }
            } else {
                anchoredDraggableState.animateTo(velocity, this, anchors, target, animationSpec)
                lastValue.element = 0f
            }
        }
    }
}
