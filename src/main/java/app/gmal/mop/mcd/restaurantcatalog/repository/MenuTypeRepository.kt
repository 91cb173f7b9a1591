/*
 * Contract for listing menu types, optionally for a scheduled time given as a string, and for
 * deciding a menu's status at a given time.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.restaurantcatalog.MenuStatus
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import kotlinx.datetime.LocalTime

interface MenuTypeRepository {
    fun allMenuTypes(scheduledTime: String? = null): List<RestaurantCatalogMenuType>

    /**
     * Ignores all three times and always returns CLOSED unless an implementation overrides it.
     */
    fun computeMenuStatus(startTime: LocalTime, endTime: LocalTime, now: LocalTime): MenuStatus =
            MenuStatus.CLOSED
}
