/*
 * Source of geolocation settings: Google key, required place fields, GIS base URL and GIS
 * credentials. The nullable ones may be absent.
 */
package com.ralnotra.repository.geolocation.datasource

import com.ralnotra.repository.geolocation.datasource.models.gis.GisCredentials

interface GeolocationRemoteConfigDatasource {

    val googleGeolocationKey: String?
    val geolocationRequiredTypes: List<String>

    val gisBaseUrl: String?
    val gisCredentials: GisCredentials?
}
