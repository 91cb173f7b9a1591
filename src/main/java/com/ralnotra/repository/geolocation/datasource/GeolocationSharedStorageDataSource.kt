/*
 * Contract for saving a GIS token and reading a stored one, which is null when none is present.
 */
package com.ralnotra.repository.geolocation.datasource

import com.ralnotra.repository.geolocation.datasource.models.gis.GisToken

interface GeolocationSharedStorageDataSource {

    fun saveGisToken(token: GisToken)

    val gisToken: GisToken?
}
