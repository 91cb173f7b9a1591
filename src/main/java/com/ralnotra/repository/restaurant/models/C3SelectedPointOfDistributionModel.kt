/*
 * Domain form of a selected point of distribution; only the store area, name and pod type lack
 * defaults.
 */
package com.ralnotra.repository.restaurant.models

data class C3SelectedPointOfDistributionModel(
    val storeArea: String,
    val name: String,
    val podType: PodType,
    val requiresLocationIdentifier: Boolean = false,
    val eatingLocationId: String? = null,
    val selectedDiningOption: C3SelectedDiningOptionModel? = null
)
