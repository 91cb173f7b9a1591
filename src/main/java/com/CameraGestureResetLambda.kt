/*
 * Runs as a coroutine block that always clears the pending flag. It also clears the gesture flag,
 * but only while the camera is still moving because of a user gesture.
 */
package com

import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

class CameraGestureResetLambda(
    val cameraPositionState: CameraPositionState,
    val gestureStateFlag: MutableState<Boolean>,
    val pendingStateFlag: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both conditions must hold. A camera that is moving for any other start reason, or one
        // that is standing still, leaves the gesture flag as it is.
        if (cameraPositionState.isMoving &&
            cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
        ) {
            gestureStateFlag.value = false
        }
        pendingStateFlag.value = false
    }
}
