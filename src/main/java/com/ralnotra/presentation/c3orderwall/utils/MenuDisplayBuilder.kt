/*
 * Declares how restaurant menu groups become displayable menu categories, with one icon flag
 * shared by all of them.
 */
package com.ralnotra.presentation.c3orderwall.utils

import com.ralnotra.presentation.c3orderwall.models.MenuCategory
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu

interface MenuDisplayBuilder {
    fun generateDisplayableMenuCategory(category: List<C3RestaurantMenu.Group>, showIcon: Boolean): List<MenuCategory>
}
