/*
 * Suspends while the map camera animates to the given position and zoom, over a 500-millisecond
 * animation.
 */
package com

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

suspend fun CameraZoomToLatLngAction(
    cameraPositionState: CameraPositionState,
    latLng: LatLng,
    zoom: Double
) {
    // The Double zoom is narrowed to Float, as newLatLngZoom takes a Float.
    cameraPositionState.animate(
        CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat()),
        500
    )
}
