/*
 * Defines the serializable restaurant payload a web-view plugin returns: location, contact
 * details, opening hours and optional facility names.
 */
package com.ralnotra.presentation.smartwebview.plugins.restaurant.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

/**
 * Nullable fields stay null when the source lacks them, while openingHours must always be a list,
 * possibly empty.
 */
@Serializable
data class RestaurantPluginResponse(
    val rid: Int,
    val longitude: Double,
    val zipCode: String?,
    val addressLine1: String?,
    val phone: String?,
    val name: String?,
    val openingHours: List<OpeningHour>,
    val latitude: Double,
    val city: String?,
    val facilities: List<String>?,
    val remarkHours: String?
) : PluginResponseData
