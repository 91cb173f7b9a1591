/*
 * Turns channel menus into menu types for one business day. Each menu's hours for that day are
 * clamped to any active opening-hours override, then combined with localized names, formatted
 * times and a status computed from the clock. Menus with no hours for the day are left out.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.CLOSING_SOON_THRESHOLD
import app.gmal.mop.mcd.restaurantcatalog.MenuStatus
import app.gmal.mop.mcd.restaurantcatalog.MenuTypeRepository
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.v2.api.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse.ChannelMenus.Channel.Menu
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse.ChannelMenus.Channel.Menu.WeekDayHours
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.time.clampToEnd
import app.gmal.mop.time.clampToStart
import app.gmal.mop.time.isClosingFollowingDay
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.shortFormat

import com.e53
import com.g63
import com.z53

import java.util.Locale

class MenuTypeRepositoryV2(
    private val menus: List<Menu>,
    businessDayOfWeek: DayOfWeek,
    private val twentyFourHoursClock: Boolean,
    private val localization: ChannelMenuLocalizationRepository,
    private val override: OrderSettingsOverride,
    private val clock: g63
) :
    MenuTypeRepository {

    /**
     * Uppercasing with Locale.ROOT keeps the schedule key the same whatever the device locale is.
     */
    private val businessDayOfWeekName = businessDayOfWeek.name.toUpperCase(Locale.ROOT)

    /**
     * Only the first hours entry for the business day is used.
     */
    override fun allMenuTypes() = menus.mapNotNull { menu ->
        menu.schedule[businessDayOfWeekName]?.firstOrNull()?.let { hours ->
            val (from, to) = weekdayHoursTimeSchedule(hours)
            // The day part comes from the unclamped hours, while from and to come from the clamped
            // ones.
            createMenuType(menu, hours.getDayPartType(), from, to)
        }
    }

    private fun createMenuType(
        menu: Menu,
        type: RestaurantCatalogMenuType.DayPartType,
        start: z53,
        end: z53
    ) = RestaurantCatalogMenuType(
        menu.id,
        type,
        localization.findGenericNameById(menu.id),
        localization.findNameById(menu.id),
        "",
        shortFormat(start, twentyFourHoursClock),
        shortFormat(end, twentyFourHoursClock),
        isClosingFollowingDay(start, end, e53.i0(z53.e, clock)),
        computeMenuStatus(start, end, e53.i0(z53.e, clock)),
        start,
        end
    )

    /**
     * Clamping happens only when an override exists, is not CLOSED and has both opensAt and
     * closesAt. In every other case the menu's own hours are used.
     */
    private fun weekdayHoursTimeSchedule(weekdayHours: WeekDayHours) =
        override.currentGeneralOpeningHours()?.let {
            if (it.status != RestaurantOrderSettingOverrideResponse.OpeningHours.Status.CLOSED) {
                val opensAt = it.opensAt
                val closesAt = it.closesAt
                if (opensAt != null && closesAt != null)
                    WeekDayHours(
                        weekdayHours.from.clampToStart(opensAt, closesAt),
                        weekdayHours.to.clampToEnd(opensAt, closesAt)
                    )
                else weekdayHours
            } else weekdayHours
        } ?: weekdayHours

    /**
     * CLOSING_SOON is tested first, so a time inside both ranges reports CLOSING_SOON rather than
     * OPEN.
     */
    override fun computeMenuStatus(startTime: z53, endTime: z53, now: z53) = when {
        now.isWithin(endTime - CLOSING_SOON_THRESHOLD, endTime) -> MenuStatus.CLOSING_SOON
        now.isWithin(startTime, endTime) -> MenuStatus.OPEN
        else -> MenuStatus.CLOSED
    }
}
