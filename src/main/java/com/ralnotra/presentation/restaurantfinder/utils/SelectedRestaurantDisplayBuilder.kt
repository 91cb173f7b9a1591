/*
 * Declares how a selected restaurant model becomes its display model.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.c3.SelectedRestaurant
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel

interface SelectedRestaurantDisplayBuilder {
    fun generateSelectedRestaurantDisplayModel(selected: C3SelectedRestaurantModel): SelectedRestaurant
}
