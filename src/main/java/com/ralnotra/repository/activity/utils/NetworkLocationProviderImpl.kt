package com.ralnotra.repository.activity.utils

import com.ralnotra.core.models.Location
import com.ralnotra.lib.location.LocationHandler
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider

/**
 * Exposes the device location of a [LocationHandler] as a [NetworkLocationProvider].
 */
internal class NetworkLocationProviderImpl(private val locationHandler: LocationHandler) : NetworkLocationProvider {
    /**
     * Null from the handler is passed through as is, so callers must handle a missing location.
     */
    override suspend fun getDeviceLocation(): Location? {
        return locationHandler.getDeviceLocation()
    }
}
