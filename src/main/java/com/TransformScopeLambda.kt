/*
 * A transform block that runs one transformByWithCentroid step with the captured offset and zoom
 * factor, a zero offset and no rotation.
 */
package com

import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

class TransformScopeLambda(
    private val pan: Offset,
    private val zoomChange: Float,
) : suspend (TransformScope) -> Unit {

    override suspend fun invoke(scope: TransformScope) {
        scope.transformByWithCentroid(pan, zoomChange, Offset.Zero, 0f)
    }
}
