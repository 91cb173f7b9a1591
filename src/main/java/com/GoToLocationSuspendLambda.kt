/*
 * Consumes a pending map target from the sheet state: if one is set, it calls zoomToLocation with
 * it, then clears the target so a later call does not move the camera there again.
 */
package com

import androidx.compose.runtime.MutableState
import com.galsavik.order.location.SheetState
import com.galsavik.order.location.components.restaurantmap.zoomToLocation
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

suspend fun goToLocation(
    goToLocationState: MutableState<SheetState>,
    cameraPositionState: CameraPositionState,
    scope: CoroutineScope
) {
    goToLocationState.value.goToLocation?.let { latLng ->
        zoomToLocation(18.0, latLng, cameraPositionState, scope)
        goToLocationState.value = goToLocationState.value.copy(
            goToLocation = null
        )
    }
}
