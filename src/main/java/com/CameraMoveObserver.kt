package com

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState

class CameraMoveObserver(
    private val cameraPositionState: CameraPositionState,
    private val onIdle: (LatLng) -> Unit,
    private val movingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Reports the target only once the camera has stopped and a user gesture
        // started the move.
        if (!cameraPositionState.isMoving && cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE) {
            onIdle(cameraPositionState.position.target)
        }
        // Cleared on every call, whether or not onIdle ran.
        movingState.value = false
    }
}
