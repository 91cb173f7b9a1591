/*
 * Animates a modal wide navigation rail to a target anchor. It looks up the target's offset, then
 * runs a float animation from the rail's current offset using the given initial velocity and spec.
 * Each animated value is fed to the anchored drag scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.material3.internal.AnchoredDragScope
import androidx.compose.material3.internal.DraggableAnchors

// Modal Wide Navigation Rail
class WideNavRailAnimationLambda(
    val railState: ModalWideNavigationRailState,
    val initialVelocity: Float,
    val animationSpec: AnimationSpec<Float>
) : suspend (AnchoredDragScope, DraggableAnchors<WideNavigationRailValue>, WideNavigationRailValue) -> Unit {
    override suspend fun invoke(
        scope: AnchoredDragScope,
        anchors: DraggableAnchors<WideNavigationRailValue>,
        targetValue: WideNavigationRailValue
    ) {
        // positionOf returns NaN when the target value has no anchor, and in that case no
        // animation runs.
        val targetOffset = anchors.positionOf(targetValue)
        if (!targetOffset.isNaN()) {
            // A NaN current offset makes the animation start from 0.
            var prev = if (railState.currentOffset.isNaN()) 0f else railState.currentOffset
            // Each frame's value and velocity are passed to dragTo, which moves the rail to that
            // offset.
            animate(
                initialValue = prev,
                targetValue = targetOffset,
                initialVelocity = initialVelocity,
                animationSpec = animationSpec
            ) { value, velocity ->
                scope.dragTo(value, velocity)
                prev = value
            }
        }
    }
}
