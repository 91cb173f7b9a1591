/*
 * Reports where the map camera points: each time the block runs, it reads the target of
 * cameraState's current position and passes it to onTarget.
 */
package com

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that reports the current camera target. */
class CameraTargetReporter(
    val onTarget: (LatLng) -> Unit,
    val cameraState: CameraPositionState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onTarget(cameraState.position.target)
    }
}
