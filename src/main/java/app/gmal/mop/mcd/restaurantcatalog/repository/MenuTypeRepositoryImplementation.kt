/*
 * Builds the menu types offered for one business day from the channel menus. For each menu it
 * takes the first schedule entry for that day, narrows it to the current general opening-hours
 * override when one applies, and labels it lunch, breakfast or other. It then formats the start
 * and end times and works out a status from computeMenuStatus. The reference time for status and
 * next-day closing is the scheduled time if given, otherwise the clock's current time. For
 * delivery orders, the displayed and raw end times are moved earlier by the transition alert
 * minutes.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.restaurantcatalog.MenuStatus
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType.DayPartType
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.service.OrderSettingsOverride
import app.gmal.mop.time.clampToEnd
import app.gmal.mop.time.clampToStart
import app.gmal.mop.time.isClosingFollowingDay
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.minus
import app.gmal.mop.time.now
import app.gmal.mop.time.shortFormat
import app.gmal.mop.time.toLocalTimeOrDefault

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock

import kotlin.time.Duration.Companion.minutes

import kotlinx.datetime.LocalTime

class MenuTypeRepositoryImplementation(
    private val menus: List<RestaurantMenusResponse.ChannelMenus.Channel.Menu>,
    businessDayOfWeek: DayOfWeek,
    private val twentyFourHoursClock: Boolean,
    private val localization: ChannelMenuLocalizationRepository,
    private val override: OrderSettingsOverride,
    private val clock: ExtendedClock,
    private val menuMinimumDeliveryThresholds: List<RestaurantMenusResponse.Settings.MenuMinimumDeliveryThreshold>,
    private val menuTransitionAlertTimeInMinutes: Int,
    private val isDeliveryOrder: Boolean,
    private val restaurantId: Int
) : MenuTypeRepository {
    /**
     * The upper-cased day name is the key into each menu's schedule map, so a menu with no entry
     * under this key is left out of the result.
     */
    private val dayOfWeekName = businessDayOfWeek.name.uppercase()

    override fun allMenuTypes(scheduledTime: String?): List<RestaurantCatalogMenuType> {
        // Only the first time range listed for the day is used, and it becomes todaySchedule.
        return menus.mapNotNull { menu ->
            val todaySchedule = menu.schedule[dayOfWeekName]
                ?.first()
                ?: return@mapNotNull null

            val menuId = menu.id

            // The first threshold with a matching menu id wins, and a menu with no threshold gets
            // a minimum of 0.
            val menuMinimumDeliverThreshold = menuMinimumDeliveryThresholds
                .firstOrNull { it.menuId == menuId }

            val minimumAmount = menuMinimumDeliverThreshold?.amount ?: 0

            // The override is asked again for every menu rather than once per call.
            val currentGeneralOpeningHours = override.currentGeneralOpeningHours()

            val opensAt = currentGeneralOpeningHours?.opensAt
            val closesAt = currentGeneralOpeningHours?.closesAt

            // The override only changes the hours when it exists, is not CLOSED and has both
            // bounds; otherwise the day's schedule is used as is.
            val menuHours =
                if (currentGeneralOpeningHours != null &&
                    currentGeneralOpeningHours.status != RestaurantOrderSettingOverrideResponse.OpeningHours.Status.CLOSED &&
                    opensAt != null &&
                    closesAt != null
                ) {
                    // Menu hours and override opening hours don't overlap: keep the menu hours unchanged
                    val hasNooverride =
                        (todaySchedule.from.isWithin(opensAt, closesAt).not() ||
                                todaySchedule.to.isWithin(opensAt, closesAt).not()
                                ) &&
                                opensAt.isWithin(
                                    todaySchedule.from,
                                    todaySchedule.to
                                ).not() &&
                                closesAt.isWithin(todaySchedule.from, todaySchedule.to).not()

                    // When the ranges do overlap, each end of the menu range is passed through
                    // clampToStart or clampToEnd with the override window.
                    val from =
                        if (hasNooverride) todaySchedule.from else todaySchedule.from.clampToStart(
                            opensAt,
                            closesAt
                        )
                    val to =
                        if (hasNooverride) todaySchedule.to else todaySchedule.to.clampToEnd(
                            opensAt,
                            closesAt
                        )

                    RestaurantMenusResponse.ChannelMenus.Channel.Menu.WeekDayHours(
                        from = from,
                        to = to
                    )
                } else {
                    todaySchedule
                }

            // These possibly clamped hours drive the formatting, the status and the raw times,
            // while the day-part label below still reads the unclamped schedule.
            val opening = menuHours.from
            val closing = menuHours.to

            val type = when {
                // Lunch is tested before Breakfast, so a range that covers both 08:00 and 12:00 is
                // Lunch. For example, 06:00–14:00 gives Lunch, 05:00–11:00 gives Breakfast and
                // 14:00–22:00 gives Other.
                LocalTime(12, 0).isWithin(
                    start = todaySchedule.from,
                    end = todaySchedule.to
                ) -> DayPartType.Lunch

                LocalTime(8, 0).isWithin(
                    start = todaySchedule.from,
                    end = todaySchedule.to
                ) -> DayPartType.Breakfast

                else -> DayPartType.Other
            }

            val name = localization.findGenericNameById(menuId)

            val openingFormatted = opening.shortFormat(twentyFourHoursClock)

            // For delivery the shown end time is earlier by the transition alert minutes. For
            // example, closing 22:00 with 15 minutes is shown as the 21:45 value.
            val closingForFormatting = if (isDeliveryOrder) {
                closing.minus(menuTransitionAlertTimeInMinutes.minutes)
            } else {
                closing
            }

            val closingFormatted = closingForFormatting.shortFormat(twentyFourHoursClock)

            // When scheduledTime is null, the clock's current local time is used as the reference.
            val closingFollowingDay = opening.isClosingFollowingDay(
                closing,
                scheduledTime.toLocalTimeOrDefault(
                    LocalTime.now(clock),
                    clock.timeZone
                )
            )

            val status = computeMenuStatus(
                opening,
                closing,
                scheduledTime.toLocalTimeOrDefault(
                    LocalTime.now(clock),
                    clock.timeZone
                )
            )

            // This is the same shift as the displayed end time, so rawEndTime is moved earlier for
            // delivery while rawStartTime stays at the opening time.
            val alertOffset = if (isDeliveryOrder) {
                closing.minus(menuTransitionAlertTimeInMinutes.minutes)
            } else {
                closing
            }

            // The description is always an empty string here.
            RestaurantCatalogMenuType(
                id = menuId,
                dayPartType = type,
                shortName = name,
                longName = localization.findNameById(menuId),
                description = "",
                startTime = openingFormatted,
                endTime = closingFormatted,
                endFollowingDay = closingFollowingDay,
                status = status,
                restaurantId = restaurantId,
                minimumDeliveryThreshold = minimumAmount,
                rawStartTime = opening,
                rawEndTime = alertOffset
            )
        }
    }

    /**
     * The checks run in order and the first match wins: TRANSITION applies to delivery only, then
     * CLOSING_SOON, then OPEN, else CLOSED. For example, with the end at 22:00, a 15-minute
     * transition and delivery, 21:50 gives TRANSITION. The same 21:50 in a non-delivery order
     * falls into the closing-soon window, because that window also spans the transition minutes.
     */
    override fun computeMenuStatus(
        startTime: LocalTime,
        endTime: LocalTime,
        now: LocalTime
    ): MenuStatus {
        // Delivery and non-delivery orders use separate closing-soon lead times.
        val closingSoonThreshold = if (isDeliveryOrder) {
            DELIVERY_CLOSING_SOON_THRESHOLD
        } else {
            CLOSING_SOON_THRESHOLD
        }
        val transition = menuTransitionAlertTimeInMinutes.minutes
        return when {
            isDeliveryOrder && now.isWithin(
                start = endTime.minus(transition),
                end = endTime
            ) -> MenuStatus.TRANSITION

            // The closing-soon window starts threshold plus transition minutes before the end, so
            // for delivery it also covers the transition window that was already matched above.
            now.isWithin(
                start = endTime.minus(closingSoonThreshold + transition),
                end = endTime,
            )
            -> MenuStatus.CLOSING_SOON

            // OPEN is reached only when neither end window matched.
            now.isWithin(
                start = startTime,
                end = endTime,
            ) -> MenuStatus.OPEN

            else -> MenuStatus.CLOSED
        }
    }
}
