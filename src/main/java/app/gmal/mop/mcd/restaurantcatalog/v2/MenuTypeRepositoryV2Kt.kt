/*
 * Classifies a menu's hours into a day part by checking which fixed reference times they cover.
 */
@file:JvmName("MenuTypeRepositoryV2Kt")

package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse.ChannelMenus.Channel.Menu.WeekDayHours
import app.gmal.mop.time.isWithin

import com.z53

internal fun WeekDayHours.getDayPartType() = when {
    // The (12, 0) check runs before (8, 0), so hours covering both are Lunch. Hours covering only
    // (8, 0) are Breakfast.
    z53(12, 0).isWithin(from, to) -> RestaurantCatalogMenuType.DayPartType.Lunch
    z53(8, 0).isWithin(from, to) -> RestaurantCatalogMenuType.DayPartType.Breakfast
    else -> RestaurantCatalogMenuType.DayPartType.Other
}
