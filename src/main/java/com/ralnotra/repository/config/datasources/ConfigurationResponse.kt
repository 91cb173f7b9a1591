/*
 * Carries configuration values decoded by kotlinx.serialization and exposes them through the
 * ConfigurationValues interface it overrides.
 */
package com.ralnotra.repository.config.datasources

import com.ralnotra.repository.config.models.ConfigurationValues
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each key is optional when decoding: a missing URL, prefix or
 * tenantId becomes null, and a missing geoTileSizeInDegrees becomes 0.0.
 */
@Serializable
data class ConfigurationResponse(
    override val configurationApiUrl: String? = null,
    override val activityApiUrl: String? = null,
    override val consumerApiUrl: String? = null,
    override val locationApiUrl: String? = null,
    override val offerApiUrl: String? = null,
    override val advertisementApiUrl: String? = null,
    override val offerImagePrefix: String? = null,
    override val geoTileSizeInDegrees: Double = 0.0,
    override val extendedParameters: String? = null,
    override val tenantId: String? = null,
) : ConfigurationValues
