/*
 * Handles clicks on the my-location marker by only writing a debug log line, and the location
 * passed in is ignored.
 */
package com

import android.location.Location

import com.google.android.gms.maps.GoogleMap

import timber.log.Timber

/**
 * Logs clicks on the my-location marker.
 */
class MyLocationClickListener : GoogleMap.OnMyLocationClickListener {
    override fun onMyLocationClick(location: Location) {
        Timber.tag("AppInspect").d("setOnMyLocationClickListener clicked")
    }
}
