/*
 * Maps each menu group one-to-one into a category entry and applies the caller's single icon flag
 * to every entry.
 */
package com.ralnotra.presentation.c3orderwall.utils

import com.ralnotra.presentation.c3orderwall.models.MenuCategory
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu

class MenuDisplayBuilderImpl : MenuDisplayBuilder {
    override fun generateDisplayableMenuCategory(
        category: List<C3RestaurantMenu.Group>,
        showIcon: Boolean
    ): List<MenuCategory> {
        // The output keeps the input's size and order, an empty list gives an empty list, and the
        // group id is turned into a string.
        return category.map { item ->
            MenuCategory(
                categoryId = item.id.toString(),
                image = item.imageUrl,
                name = item.localizedName,
                showIcon = showIcon
            )
        }
    }
}
