/*
 * Declares the two texts a menu section shows for a daypart: an icon name and a time description.
 */
package com.ralnotra.repository.c3restaurantmenu.builder

import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenuMeta

interface MenuSectionContentBuilder {
    fun buildIcon(daypart: C3RestaurantMenuMeta.Daypart): String
    fun buildTimeDescription(daypart: C3RestaurantMenuMeta.Daypart): String
}
