package com

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationState

/**
 * Restricts a [GoogleMap]'s camera target to a set of geographical bounds, moves the camera to them
 * and sets the minimum zoom preference from the map configuration.
 *
 * @property bounds The [LatLngBounds] representing the geographical area the camera should target.
 * @property mapState The current state of the map screen, holding the map configuration.
 */
class MapCameraBoundsUpdater(
    private val bounds: LatLngBounds,
    private val mapState: C3OrderLocationState.Map,
) : Any() {

    fun update(map: GoogleMap) {
        map.run {
            // The camera target is limited to the bounds before the camera is moved.
            setLatLngBoundsForCameraTarget(bounds)
            // newLatLngBounds without a map size throws if the map has not been laid out yet;
            // padding is zero pixels.
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            setMinZoomPreference(mapState.mapConfiguration.maxZoom.toFloat())
        }
    }
}
