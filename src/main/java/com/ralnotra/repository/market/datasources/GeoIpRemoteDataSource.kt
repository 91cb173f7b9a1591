/*
 * Declares the contract for fetching a LocationResponse remotely, with failures surfacing as
 * KmmException.
 */
package com.ralnotra.repository.market.datasources

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.market.models.LocationResponse

internal interface GeoIpRemoteDataSource {
    @Throws(KmmException::class)
    suspend fun getLocation(): LocationResponse
}
