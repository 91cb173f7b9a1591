/*
 * Serializable coordinate pair; latitude and longitude default to null when missing.
 */
package com.ralnotra.repository.market.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val latitude: Double? = null,
    val longitude: Double? = null
)
