/*
 * Exposes a read-only, nullable selected restaurant; implementations decide its source.
 */
package com.ralnotra.lib.stateholder.restaurant

import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedRestaurant

interface C3RestaurantStateHolder {

    val selectedRestaurant: C3SelectedRestaurant?

}
