/*
 * Serializable selected point of distribution that can nest a C3SelectedDiningOption.
 */
package com.ralnotra.lib.stateholder.restaurant.models

import kotlinx.serialization.Serializable

/**
 * The last three fields have defaults, so decoded input may omit them.
 */
@Serializable
data class C3SelectedPointOfDistribution(
    val storeArea: String,
    val name: String,
    val podType: String,
    val requiresLocationIdentifier: Boolean = false,
    val eatingLocationId: String? = null,
    val selectedDiningOption: C3SelectedDiningOption? = null,
)
