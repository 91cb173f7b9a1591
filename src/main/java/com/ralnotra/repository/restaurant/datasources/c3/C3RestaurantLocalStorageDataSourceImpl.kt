/*
 * Backs the restaurant local storage with SharedStorage, using JSON keys with serializers for a
 * Boolean flag and for the selected restaurant.
 */
package com.ralnotra.repository.restaurant.datasources.c3

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedRestaurant
import kotlinx.serialization.builtins.serializer

internal class C3RestaurantLocalStorageDataSourceImpl(
    private val sharedStorage: SharedStorage
) : C3RestaurantLocalStorageDataSource {

    object Keys {
        /**
         * The onboarding setter and the limited-banner check share this one key, so calling
         * putOnboardingHasBeenSeen makes hasLimitedRestaurantBannerBeenSeen return true.
         */
        val ONBOARDING_HAS_BEEN_SEEN: JsonKey<Boolean> =
            JsonKey("com.ralnotra.repository.restaurant.limited-banner-seen", Boolean.serializer())
        val SELECTED_RESTAURANT: JsonKey<C3SelectedRestaurant> =
            JsonKey("com.ralnotra.repository.restaurant.selected-restaurant", C3SelectedRestaurant.serializer())
    }

    override fun hasLimitedRestaurantBannerBeenSeen(): Boolean {
        // A missing value reads as false; the flag is only ever written as true.
        return sharedStorage.getOrNull(Keys.ONBOARDING_HAS_BEEN_SEEN) ?: false
    }

    override fun putOnboardingHasBeenSeen() {
        sharedStorage.put(Keys.ONBOARDING_HAS_BEEN_SEEN, true)
    }

    override fun getSelectedRestaurant(): C3SelectedRestaurant? = sharedStorage.getOrNull(Keys.SELECTED_RESTAURANT)

    override fun storeSelectedRestaurant(c3SelectedRestaurant: C3SelectedRestaurant) {
        sharedStorage.put(Keys.SELECTED_RESTAURANT, c3SelectedRestaurant)
    }

    override fun removeSelectedRestaurant() {
        sharedStorage.remove(Keys.SELECTED_RESTAURANT)
    }

    /**
     * Removes both keys, so afterwards the flag reads false and getSelectedRestaurant finds no
     * stored restaurant.
     */
    override fun clearRestaurantLocalDataSource() {
        sharedStorage.remove(Keys.SELECTED_RESTAURANT)
        sharedStorage.remove(Keys.ONBOARDING_HAS_BEEN_SEEN)
    }
}
