/*
 * Builds navigation options as geo URIs. All three overloads return a one-item list named geo with
 * the same URL shape. They differ only in whether the coordinates are read from a Restaurant, from
 * a C3RestaurantModel or passed in directly.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.RestaurantNavigationOption
import com.ralnotra.repository.restaurant.models.C3RestaurantModel
import com.ralnotra.repository.restaurant.models.Restaurant

class RestaurantDirectionsBuilderImpl : RestaurantDirectionsBuilder {
    override fun buildRestaurantRedirects(restaurant: Restaurant): List<RestaurantNavigationOption> =
        with(restaurant) {
            // With latitude 51.5 and longitude -0.12 the URL is geo:51.5,-0.12?q=51.5,-0.12, with
            // the coordinates appearing both as the location and as the query. The values are
            // written in Kotlin's default Double text form.
            listOf(
                RestaurantNavigationOption(
                    name = "geo",
                    url = "geo:$latitude,$longitude?q=$latitude,$longitude"
                )
            )
        }

    override fun buildRestaurantRedirects(restaurant: C3RestaurantModel): List<RestaurantNavigationOption> =
        with(restaurant) {
            listOf(
                RestaurantNavigationOption(
                    name = "geo",
                    url = "geo:$latitude,$longitude?q=$latitude,$longitude"
                )
            )
        }

    override fun buildRestaurantRedirects(
        name: String,
        latitude: Double,
        longitude: Double
    ): List<RestaurantNavigationOption> {
        return listOf(
            RestaurantNavigationOption(
                name = "geo",
                url = "geo:$latitude,$longitude?q=$latitude,$longitude"
            )
        )
    }
}
