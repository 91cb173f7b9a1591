/*
 * Maps a restaurant facility from the API response to a filter that always starts disabled.
 */
package com.ralnotra.repository.restaurant.models

import app.renridex.api.restaurant.v1.models.RestaurantResponseV1

fun RestaurantResponseV1.RestaurantFacility.toDomainModel() =
    KmpRestaurantFilter(
        id = id,
        name = name,
        enabled = false
    )
