package com.ralnotra.lib.networking.utils.location

import com.ralnotra.core.models.Location

/**
 * The device location that requests may carry in their location headers; null when none is known.
 */
interface NetworkLocationProvider {
    suspend fun getDeviceLocation(): Location?
}
