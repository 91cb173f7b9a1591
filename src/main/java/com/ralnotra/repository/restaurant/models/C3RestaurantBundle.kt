/*
 * Groups restaurant models and filter models into one returned value.
 */
package com.ralnotra.repository.restaurant.models

data class C3RestaurantBundle(
    val restaurants: List<C3RestaurantModel>,
    val filters: List<KmpRestaurantFilter>
)
