/*
 * Describes one menu type in a restaurant's catalog: its day part, names, description, status,
 * owning restaurant and time window, kept both as strings and as internal LocalTime values.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.datetime.LocalTime

data class RestaurantCatalogMenuType(
    val id: Long,
    val dayPartType: DayPartType,
    val shortName: String,
    val longName: String,
    val description: String,
    val startTime: String,
    val endTime: String,
    val endFollowingDay: Boolean,
    val status: MenuStatus,
    val restaurantId: Int,
    val minimumDeliveryThreshold: Int = 0,
    internal val rawStartTime: LocalTime,
    internal val rawEndTime: LocalTime,
) {

    enum class DayPartType {
        Breakfast,
        Lunch,
        Other
    }
}
