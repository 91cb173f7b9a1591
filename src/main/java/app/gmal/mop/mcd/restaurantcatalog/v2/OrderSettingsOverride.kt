/*
 * Exposes an order-settings override only while it is active for the business day. Each accessor
 * checks again whether the override is active on the date the menu week schedule gives for
 * businessDayOfWeek, so results can change as the clock moves.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.v2.api.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.isActive
import app.gmal.mop.time.Clock
import app.gmal.mop.time.toKtx

internal class OrderSettingsOverride(
    private val orderSettingOverride: RestaurantOrderSettingOverrideResponse?,
    private val businessDayOfWeek: DayOfWeek,
    private val clock: Clock = Clock.Default,
    private val currentMenuWeekSchedule: CurrentMenuWeekSchedule = CurrentMenuWeekSchedule(clock)
) {

    private fun currentOrderSettings(): RestaurantOrderSettingOverrideResponse? {
        // Copying the property into a local lets the compiler smart-cast it to non-null for the
        // isActive call below.
        val orderSettingOverride = orderSettingOverride
        // A missing override and an inactive one are treated the same, so every accessor returns
        // null in both cases.
        return if (orderSettingOverride == null ||
            !orderSettingOverride.isActive(currentMenuWeekSchedule.date(businessDayOfWeek).toKtx())
        ) {
            null
        } else {
            orderSettingOverride
        }
    }

    fun currentGeneralOpeningHours(): RestaurantOrderSettingOverrideResponse.OpeningHours? {
        return currentOrderSettings()?.generalOpeningHours
    }

    fun currentPodOpeningHours(): List<RestaurantOrderSettingOverrideResponse.Pod>? {
        return currentOrderSettings()?.podOpeningHours
    }

    /**
     * A null override always gives false, whatever the schedule date.
     */
    fun isActive(): Boolean {
        return currentOrderSettings() != null
    }
}
