/*
 * Declares what the mop feature needs about restaurants: the eligible list, the nearest one's id
 * (which may be null), and the current market and language.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.presentation.mop.models.MopLanguageAndMarket
import com.ralnotra.presentation.mop.models.MopRestaurant

interface MopRestaurantProvider {
    suspend fun getMopRestaurants(): List<MopRestaurant>
    suspend fun getClosestMopRestaurantId(): String?
    fun getLanguageAndMarket(): MopLanguageAndMarket
}
