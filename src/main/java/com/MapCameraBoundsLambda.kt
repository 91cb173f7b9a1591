/*
 * Suspend block that confines the map's camera target to the given bounds and moves the camera to
 * fit them with zero padding.
 */
package com

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderState
import kotlinx.coroutines.CoroutineScope

class MapCameraBoundsLambda(
    val latLngBounds: LatLngBounds,
    val mapState: RestaurantFinderState.Map
) : suspend (CoroutineScope, GoogleMap) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, map: GoogleMap) {
        map.setLatLngBoundsForCameraTarget(latLngBounds)
        map.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                latLngBounds,
                0
            )
        )

        // With no initial configuration or no maxZoom, nothing is set; otherwise that value, as a
        // Float, becomes the minimum zoom preference.
        mapState.initialMapConfiguration?.maxZoom?.toFloat()?.let {
            map.setMinZoomPreference(it)
        }
    }
}
