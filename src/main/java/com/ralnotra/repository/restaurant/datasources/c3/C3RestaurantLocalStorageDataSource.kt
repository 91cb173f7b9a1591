/*
 * Declares persistent storage for the selected restaurant and a seen flag, with calls to read, set
 * and remove them and to clear both together.
 */
package com.ralnotra.repository.restaurant.datasources.c3

import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedRestaurant

interface C3RestaurantLocalStorageDataSource {
    fun putOnboardingHasBeenSeen()
    fun hasLimitedRestaurantBannerBeenSeen(): Boolean
    fun getSelectedRestaurant(): C3SelectedRestaurant?
    fun storeSelectedRestaurant(c3SelectedRestaurant: C3SelectedRestaurant)
    fun removeSelectedRestaurant()
    fun clearRestaurantLocalDataSource()
}
