/*
 * Wraps the settle step of an anchored drag as a suspend function object that animates the state
 * toward the given target with the stored spec.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo

class AnchoredDragSettleLambda<T>(
    private val state: AnchoredDraggableState<T>,
    private val animationSpec: AnimationSpec<Float>
) : suspend (AnchoredDragScope, DraggableAnchors<T>, T) -> Unit {
    override suspend operator fun invoke(p1: AnchoredDragScope, p2: DraggableAnchors<T>, p3: T) {
        // Passing state.lastVelocity starts the settle animation at the speed recorded for the
        // last drag, not from rest.
        state.animateTo(
            state.lastVelocity,
            p1,
            p2,
            p3,
            animationSpec
        )
    }
}
