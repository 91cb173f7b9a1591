package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.datetime.LocalDate

fun RestaurantOrderSettingOverrideResponse.isActive(date: LocalDate) : Boolean {
    // Both ends are inclusive; a startAt after endAt is never active.
    return (date in (startAt..endAt))
}
