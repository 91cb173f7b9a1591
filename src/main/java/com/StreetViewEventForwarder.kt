/*
 * Receives camera, location, click and long-click events from a StreetViewPanorama and forwards
 * each value unchanged into the node. Camera and location changes go to raw setters on one of the
 * node's members, and clicks and long clicks go to callbacks on another.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.google.maps.android.compose.streetview.StreetViewPanoramaPropertiesNode

/** Forwards Street View panorama events to the node's state and click callbacks. */
class StreetViewEventForwarder(private val node: StreetViewPanoramaPropertiesNode) :
    StreetViewPanorama.OnStreetViewPanoramaClickListener,
    StreetViewPanorama.OnStreetViewPanoramaLongClickListener,
    StreetViewPanorama.OnStreetViewPanoramaCameraChangeListener,
    StreetViewPanorama.OnStreetViewPanoramaChangeListener {
    override fun onStreetViewPanoramaCameraChange(camera: StreetViewPanoramaCamera) {
        // The camera arrives here on every change and is stored as given, with no comparison to
        // the previous value.
        node.a.setRawPanoramaCamera(camera)
    }

    override fun onStreetViewPanoramaChange(location: StreetViewPanoramaLocation) {
        node.a.setRawLocation(location)
    }

    override fun onStreetViewPanoramaClick(orientation: StreetViewPanoramaOrientation) {
        // Clicks and long clicks pass the same orientation type but reach separate callbacks.
        node.c.onClick.invoke(orientation)
    }

    override fun onStreetViewPanoramaLongClick(orientation: StreetViewPanoramaOrientation) {
        node.c.onLongClick.invoke(orientation)
    }
}
