/*
 * Detects multi-touch pan, zoom and rotation from pointer events and reports them to onGesture.
 * Motion is accumulated until zoom, rotation or pan passes the touch slop. From then on, each
 * event's changes are reported and moved pointers are consumed. The loop ends when an event has a
 * consumed change or when no pointer is still pressed.
 */
package com

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.PI
import kotlin.math.abs

class TransformGestureLambda2(
    val rotationLockEnabled: Boolean,
    val onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit
) {

    suspend fun AwaitPointerEventScope.invoke() {
        var rotation = 0.0f
        var zoom = 1.0f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        var lockedToPanZoom = false
        // Starts even when the first down was already consumed elsewhere.
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // A change consumed by another handler cancels the gesture after this event.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                var rotationChange = event.calculateRotation()
                val panChange = event.calculatePan()
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange
                    val centroidSize = event.calculateCentroidSize(false)
                    // Converts zoom into pixels of motion: a zoom of 1.2 with a centroid size of
                    // 50 gives 0.2 * 50 = 10.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    // Rotation in degrees turned into the arc length along the centroid size
                    val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180.0f)
                    val panMotion = pan.getDistance()
                    if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                        // Decided once, when the slop is crossed. If the lock is on and rotation
                        // is still under the slop, rotation stays zero for the rest of the
                        // gesture.
                        lockedToPanZoom = rotationLockEnabled && rotationMotion < touchSlop
                        pastTouchSlop = true
                    }
                }
                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(false)
                    if (lockedToPanZoom) {
                        rotationChange = 0.0f
                    }
                    // Skips the callback when the event brings no change at all.
                    if (rotationChange != 0.0f || zoomChange != 1.0f || panChange != Offset.Zero) {
                        onGesture(centroid, panChange, zoomChange, rotationChange)
                    }
                    val changes = event.changes
                    for (index in changes.indices) {
                        val change = changes[index]
                        // Consumes only moved pointers, so other detectors see them as handled.
                        if (change.positionChanged()) {
                            change.consume()
                        }
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
    }
}
