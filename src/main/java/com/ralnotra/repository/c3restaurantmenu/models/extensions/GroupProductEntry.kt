/*
 * Pairs a product entry with a category id, which flattenGroupProducts sets to the id of the group
 * holding it.
 */
package com.ralnotra.repository.c3restaurantmenu.models.extensions

import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu

data class GroupProductEntry(
    val categoryId: Long,
    val productEntry: C3RestaurantMenu.ProductEntry,
)
