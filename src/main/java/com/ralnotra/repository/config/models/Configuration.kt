/*
 * Pairs a fetched ConfigurationResponse with the instant it expires, and exposes each
 * ConfigurationValues property by reading it from that response. Because the class is
 * serializable, the response and its expiry are encoded and decoded together.
 */
package com.ralnotra.repository.config.models

import com.ralnotra.repository.config.datasources.ConfigurationResponse
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Configuration(
    private val configurationResponse: ConfigurationResponse,
    internal val expiresAt: Instant,
) : ConfigurationValues {

    /**
     * Each getter reads the wrapped response on every access, so these values cannot drift from
     * it.
     */
    override val activityApiUrl get() = configurationResponse.activityApiUrl
    override val advertisementApiUrl get() = configurationResponse.advertisementApiUrl
    override val configurationApiUrl get() = configurationResponse.configurationApiUrl
    override val consumerApiUrl get() = configurationResponse.consumerApiUrl
    override val extendedParameters get() = configurationResponse.extendedParameters
    override val geoTileSizeInDegrees get() = configurationResponse.geoTileSizeInDegrees
    override val locationApiUrl get() = configurationResponse.locationApiUrl
    override val offerApiUrl get() = configurationResponse.offerApiUrl
    override val offerImagePrefix get() = configurationResponse.offerImagePrefix
    override val tenantId get() = configurationResponse.tenantId

}
