/*
 * Reacts to the map camera stopping: depending on mode it signals a producer channel or copies the
 * live map's position into a compose camera state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapPropertiesNode
import com.google.maps.android.ktx.CameraIdleEvent
import kotlinx.coroutines.channels.ProducerScope

// mode selects which camera-idle callback this listener stands for.
class MapCameraIdleListener(
    val target: Any?,
    val mode: Int
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        when (mode) {
            // trySend does not suspend, so if the channel is full or closed the event is dropped.
            0 -> {
                (target as ProducerScope<CameraIdleEvent>).trySend(CameraIdleEvent)
            }
            1 -> {
                (target as ProducerScope<Unit>).trySend(Unit)
            }
            else -> {
                val node = target as MapPropertiesNode
                // Clears the moving flag, then copies the map's current camera position into
                // rawPosition.
                node.e.isMoving = false
                val e: CameraPositionState = node.e
                val cameraPosition: CameraPosition = node.a.cameraPosition
                e.rawPosition = cameraPosition
            }
        }
    }
}
