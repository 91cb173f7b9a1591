/*
 * Read-only set of endpoint URLs and settings, where every string may be null but the geo tile
 * size is always present.
 */
package com.ralnotra.repository.config.models

interface ConfigurationValues {
    val activityApiUrl: String?
    val advertisementApiUrl: String?
    val configurationApiUrl: String?
    val consumerApiUrl: String?
    val extendedParameters: String?
    val geoTileSizeInDegrees: Double
    val locationApiUrl: String?
    val offerApiUrl: String?
    val offerImagePrefix: String?
    val tenantId: String?

}
