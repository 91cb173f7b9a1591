/*
 * Declares the analytics calls for a product list page: one when a category's list is shown and
 * one when a product in it is picked, each with an optional restaurant.
 */
package com.ralnotra.presentation.c3productlistpage.util

import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu
import com.ralnotra.repository.restaurant.models.C3SelectedRestaurantModel

interface ProductListAnalyticsLogger {
    fun logProductListViewed(
        category: C3RestaurantMenu.Group,
        restaurant: C3SelectedRestaurantModel?,
    )

    fun logProductSelected(
        category: C3RestaurantMenu.Group,
        productId: Long,
        restaurant: C3SelectedRestaurantModel?,
    )
}
