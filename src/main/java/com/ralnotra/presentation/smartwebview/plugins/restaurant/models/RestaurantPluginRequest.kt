/*
 * Serializable plugin request whose single flag defaults to null, so input may leave it out.
 */
package com.ralnotra.presentation.smartwebview.plugins.restaurant.models

import kotlinx.serialization.Serializable

@Serializable
data class RestaurantPluginRequest(
    val selectRestaurantAndReturn: Boolean? = null
)
