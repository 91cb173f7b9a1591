/*
 * Declares access to all menu types and computing a menu's status from opening hours, date and
 * time.
 */
package app.gmal.mop.mcd.restaurantcatalog

import com.TimeOfDay

interface MenuTypeRepository {
    fun allMenuTypes(): List<RestaurantCatalogMenuType>

    fun computeMenuStatus(openingHours: TimeOfDay, date: TimeOfDay, time: TimeOfDay): MenuStatus
}
