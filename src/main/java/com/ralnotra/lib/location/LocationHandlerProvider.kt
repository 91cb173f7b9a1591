/*
 * Port that LocationHandlerImpl delegates to for the real location status and position.
 */
package com.ralnotra.lib.location

import com.ralnotra.core.models.Location

interface LocationHandlerProvider {
    suspend fun isLocationEnabled(): Boolean
    suspend fun getDeviceLocation(): Location?
}
