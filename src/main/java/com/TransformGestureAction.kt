/*
 * Per-frame animation callback that turns the absolute animated value into an incremental change.
 * lastScale holds the previous frame's value and is shared across frames.
 */
package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

// Applies the animated rotation (kind 0) or zoom (other kinds) around the given centroid.
internal class TransformGestureAction(
    private val lastScale: Ref.FloatRef,
    private val transformScope: TransformScope,
    private val argument: Offset,
    private val kind: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(anim: AnimationScope<Float, AnimationVector1D>) {
        when (kind) {
            0 -> {
                // Rotation is the difference from the last frame, so 30 after 20 gives 10.
                val rotation = anim.value - lastScale.element
                transformScope.transformByWithCentroid(centroid = argument, rotationChange = rotation)
                // Storing the value makes the next frame's change relative to this frame.
                lastScale.element = anim.value
            }
            else -> {
                // Zoom is a ratio, so 1.5 after 1.2 gives 1.25. A previous value of 0 gives 1
                // instead of dividing by zero.
                val zoom = if (lastScale.element == 0.0F) 1.0F else anim.value / lastScale.element
                transformScope.transformByWithCentroid(centroid = argument, zoomChange = zoom)
                lastScale.element = anim.value
            }
        }
    }
}
