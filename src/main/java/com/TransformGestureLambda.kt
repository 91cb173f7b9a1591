/*
 * Applies one pan-only transform step around the given centroid, with zoom 1 and rotation 0
 * leaving scale and angle unchanged.
 */
package com

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

class TransformGestureLambda(private val centroid: Offset, private val pan: Offset) : suspend (TransformScope) -> Unit {

    override suspend fun invoke(scope: TransformScope) {
        scope.transformByWithCentroid(centroid, 1.0f, pan, 0.0f)
    }
}
