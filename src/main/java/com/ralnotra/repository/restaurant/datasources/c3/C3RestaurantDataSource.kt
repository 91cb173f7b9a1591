/*
 * Declares the suspending remote calls for restaurant data: fetching the points of distribution
 * for one restaurant by its id, and searching restaurants with search parameters.
 */
package com.ralnotra.repository.restaurant.datasources.c3

import app.renridex.api.restaurant.v1.models.PodParamsV1
import app.renridex.api.restaurant.v1.models.PodResponseV1
import app.renridex.api.restaurant.v1.models.RestaurantResponseV1
import app.renridex.api.restaurant.v1.models.RestaurantSearchParamsV1

interface C3RestaurantDataSource {
    suspend fun getPointOfDistributions(
        restaurantId: String,
        queryParam: PodParamsV1
    ): PodResponseV1

    suspend fun getRestaurants(searchParams: RestaurantSearchParamsV1): RestaurantResponseV1
}
