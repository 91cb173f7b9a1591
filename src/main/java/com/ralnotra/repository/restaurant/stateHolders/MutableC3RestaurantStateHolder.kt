/*
 * Extends the read-only restaurant state holder with writes: set the selected restaurant, remove
 * it, or clear the whole holder.
 */
package com.ralnotra.repository.restaurant.stateHolders

import com.ralnotra.lib.stateholder.restaurant.C3RestaurantStateHolder
import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedRestaurant

interface MutableC3RestaurantStateHolder : C3RestaurantStateHolder {
    fun setSelectedRestaurant(c3SelectedRestaurant: C3SelectedRestaurant)
    fun removeSelectedRestaurant()
    fun clearStateHolder()
}
