/*
 * Exposes a restaurant's order-setting override only while it is active on the date that the
 * current menu week gives the business day. Each accessor repeats that check at call time, so a
 * null or inactive override yields null hours and isActive false.
 */
package app.gmal.mop.mcd.restaurantcatalog.service

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.isActive
import app.gmal.mop.mcd.restaurantcatalog.utils.CurrentMenuWeekSchedule
import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp

class OrderSettingsOverride(
    private val orderSettingOverride: RestaurantOrderSettingOverrideResponse?,
    private val businessDayOfWeek: DayOfWeek,
    private val clock: ExtendedClock = ExtendedClockImp(),
    private val currentMenuWeekSchedule: CurrentMenuWeekSchedule = CurrentMenuWeekSchedule(clock)
) {
    private fun activeOverride(): RestaurantOrderSettingOverrideResponse? {
        return orderSettingOverride?.takeIf { it.isActive(currentMenuWeekSchedule.date(businessDayOfWeek)) }
    }

    fun currentPodOpeningHours(): List<RestaurantOrderSettingOverrideResponse.Pod>? {
        return activeOverride()?.podOpeningHours
    }

    fun currentGeneralOpeningHours(): RestaurantOrderSettingOverrideResponse.OpeningHours? {
        return activeOverride()?.generalOpeningHours
    }

    fun isActive(): Boolean {
        return activeOverride() != null
    }
}
