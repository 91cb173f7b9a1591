/*
 * Animates an anchored draggable from its current offset to a target anchor's position, passing
 * each animated value to the drag scope. The state gives the start offset and animation spec, the
 * caller gives scope, anchors and target, and the velocity fixed at construction seeds the
 * animation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.animation.core.animate
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors
import kotlin.jvm.internal.Ref

/**
 * Suspend closure that animates an anchored drag towards the target anchor.
 */
internal class AnchoredDragAnimateAction(
    private val state: AnchoredDraggableState<Any?>,
    private val velocity: Float,
) {
    suspend operator fun invoke(
        scope: AnchoredDragScope,
        anchors: DraggableAnchors<Any?>,
        targetValue: Any?,
    ) {
        val targetOffset = anchors.positionOf(targetValue)
        // A target with no position among the anchors yields NaN, and then nothing animates.
        if (!targetOffset.isNaN()) {
            val startOffset = Ref.FloatRef().apply {
                // A NaN offset, as before any anchors exist, starts the animation from 0.
                element = if (state.offset.isNaN()) 0f else state.offset
            }
            animate(
                initialValue = startOffset.element,
                targetValue = targetOffset,
                initialVelocity = velocity,
                animationSpec = state.animationSpec,
            ) { value, lastVelocity ->
                scope.dragTo(value, lastVelocity)
                startOffset.element = value
            }
        }
    }
}
