/*
 * Declares how a selected point of distribution from the repository is turned into its display
 * model.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.c3.SelectedPointOfDistribution
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel

interface SelectedPointOfDistributionDisplayBuilder {
    fun generateSelectedPointOfDistributionDisplayModel(selected: C3SelectedPointOfDistributionModel): SelectedPointOfDistribution
}
