/*
 * Serializable pair of an optional country and location, each null when missing.
 */
package com.ralnotra.repository.market.models

import kotlinx.serialization.Serializable

@Serializable
data class LocationResponse(
    val country: Country? = null,
    val location: Location? = null
)
