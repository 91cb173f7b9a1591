/*
 * Suspend API for checking whether location is enabled and for reading the device location, which
 * may be null.
 */
package com.ralnotra.lib.location

import com.ralnotra.core.models.Location

interface LocationHandler {
    suspend fun isLocationEnabled(): Boolean
    suspend fun getDeviceLocation(): Location?
}
