/*
 * Pairs a list of dayparts with a selected daypart, which may be null.
 */
package com.ralnotra.repository.c3restaurantmenu.models

data class DaypartBundle(
    val dayparts: List<C3RestaurantMenuMeta.Daypart>,
    val selectedDaypart: C3RestaurantMenuMeta.Daypart?,
)
