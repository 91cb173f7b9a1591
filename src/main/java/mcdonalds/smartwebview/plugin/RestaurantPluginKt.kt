/*
 * Converts a stored restaurant into the plain WebModel classes that Gson serializes. Facility text
 * is split on semicolons, and each opening text is split into start and end times.
 */
@file:JvmName("RestaurantPluginKt")

package mcdonalds.smartwebview.plugin

import mcdonalds.dataprovider.restaurant.model.RealmRestaurant
import mcdonalds.dataprovider.restaurant.model.RealmRestaurantOpenHourCategory
import mcdonalds.dataprovider.restaurant.model.RealmRestaurantOpenHours

internal fun RealmRestaurant.toWebModel(): WebModel {
    return WebModel(rid, lng, zipcode, address, phone, name, openingHours.map { it.toWebModelOpenHour() }, lat, city, facility?.split(";"), remarkhours)
}

private fun RealmRestaurantOpenHourCategory.toWebModelOpenHour(): OpeningHour {
    return OpeningHour(openingHours.map { it.toWebModelHour() }, categoryName)
}

private fun RealmRestaurantOpenHours.toWebModelHour(): Hour {
    // "07:00 - 22:00" gives start "07:00", end "22:00" and no text, while "Closed" stays one part
    // and is kept as text with no times.
    val times = openingText.split(" - ")

    return Hour(
        hourType,
        if (times.size > 1) times.first() else null,
        if (times.size > 1) times.last() else null,
        if (times.size <= 1) openingText else null
    )
}
