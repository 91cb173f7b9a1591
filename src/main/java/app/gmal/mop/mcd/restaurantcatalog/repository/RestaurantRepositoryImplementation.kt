/*
 * Works out a restaurant's opening hours and open state for the active channel on a given business
 * day. getHoursForChannel narrows a channel's general hours with an override, taken from the first
 * pod opening hours for delivery and from the order-settings override otherwise. getRestaurantInfo
 * merges those hours, combining eat-in and take-out outside delivery, into formatted times and a
 * status, while isRestaurantOpen checks the status flag against the same overrides and the current
 * or scheduled time. deliveryOverrides is a function called on every use, so the results follow
 * its latest value.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse.ChannelHourDetails
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse.ChannelHourDetails.WeekDayHours
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import app.gmal.mop.mcd.restaurantcatalog.service.OrderSettingsOverride
import app.gmal.mop.mcd.restaurantcatalog.utils.computeOpeningStatus
import app.gmal.mop.time.MIN
import app.gmal.mop.time.clampToEnd
import app.gmal.mop.time.clampToStart
import app.gmal.mop.time.getCurrentTimeOrScheduled
import app.gmal.mop.time.isAfter
import app.gmal.mop.time.isClosingFollowingDay
import app.gmal.mop.time.isMinuteCloseBy
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.now
import app.gmal.mop.time.shortFormat
import app.gmal.mop.util.ChannelNames

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp

import kotlinx.datetime.LocalTime

/**
 * scheduleTime is only a time of day, and getCurrentTimeOrScheduled decides whether it replaces
 * the clock time.
 */
class RestaurantRepositoryImplementation(
    private val restaurantState: RestaurantStatusResponse.State,
    private val businessDayOfWeek: DayOfWeek,
    private val restaurantDetails: RestaurantDetailsResponse,
    private val override: OrderSettingsOverride,
    private val channelNames: ChannelNames,
    private val twentyFourHoursClock: Boolean,
    private val clock: ExtendedClock = ExtendedClockImp(),
    private val isDelivery: Boolean,
    private val restaurantClosingSoonThreshold: Int,
    private val deliveryOverrides: () -> DeliveryOptionsOverridesResponse?,
    private val scheduleTime: LocalTime? = null,
) : RestaurantRepository {

    /**
     * Returns null when the channel has no general hours for businessDayOfWeek or when the
     * override status is CLOSED. It returns the plain hours when there is no override or the
     * override lacks opensAt or closesAt, and otherwise clamps both ends against the override
     * window.
     */
    fun getHoursForChannel(channel: String): ChannelHourDetails.WeekDayHours? {
        val generalHoursOpt = restaurantDetails.channelHours[channel]?.get(businessDayOfWeek)?.generalHours ?: return null
        val generalOpeningHours = if (isDelivery) {
            deliveryOverrides()?.podOpeningHours?.firstOrNull()?.openingHours ?: return generalHoursOpt
        } else {
            override.currentGeneralOpeningHours() ?: return generalHoursOpt
        }
        if (generalOpeningHours.status == RestaurantOrderSettingOverrideResponse.OpeningHours.Status.CLOSED) return null
        val opensAt = generalOpeningHours.opensAt ?: return generalHoursOpt
        val closesAt = generalOpeningHours.closesAt ?: return generalHoursOpt
        return WeekDayHours(
            from = generalHoursOpt.from.clampToStart(opensAt, closesAt),
            to = generalHoursOpt.to.clampToEnd(opensAt, closesAt),
        )
    }

    override fun getRestaurantInfo(isRestaurantClosed: Boolean): RestaurantInfo {
        val hours = if (isDelivery) {
            // In delivery, it is fixed only one channel ("Delivery").
            getHoursForChannel(channelNames.delivery)?.let { deliveryHours -> deliveryHours.from to deliveryHours.to } ?: (LocalTime.MIN to LocalTime.MIN)
        } else { // EAT-IN / TAKE-OUT
            // Closed or missing channels drop out through listOfNotNull, so a single open channel
            // alone sets the hours.
            val weekDayHours = listOfNotNull(getHoursForChannel(channelNames.eatIn), getHoursForChannel(channelNames.takeOut))
            val minFrom = weekDayHours.minOfOrNull { it.from }
                // If min "from" hour is not available, restaurant is closed and it doesn't matter the hour.
                ?: LocalTime.MIN
            // Hours whose "from" is after their "to" are considered over-midnight opening hours,
            // they take precedence; "direct" opening hours are only used when there are none.
            // e.g.: 15:00 -> 02:00 is considered over midnight.
            val overMidnightWeekDayHours = weekDayHours.filter { weekDayHours -> weekDayHours.from.isAfter(weekDayHours.to) }
            // Example: eat-in 07:00–23:00 and take-out 15:00–02:00 give a start of 07:00, and
            // because 15:00–02:00 runs over midnight, an end of 02:00 instead of 23:00.
            val minTo = overMidnightWeekDayHours.maxOfOrNull { weekDayHours -> weekDayHours.to }
                ?: weekDayHours.filter { weekDayHours -> !weekDayHours.from.isAfter(weekDayHours.to) }
                    .maxOfOrNull { weekDayHours -> weekDayHours.to }
            // If no "to" hour is available, restaurant is closed and it doesn't matter the hour.
                ?: LocalTime.MIN
            minFrom to minTo
        }
        val (from, to) = hours
        // With both times at LocalTime.MIN for a closed restaurant, the times are equal and can
        // therefore be reported as 24-hour opening.
        val is24hOpeningHours = from.isMinuteCloseBy(to, TWENTY_FOUR_HOUR_THRESHOLD)
        return RestaurantInfo(
            startTime = from.shortFormat(twentyFourHoursClock),
            endTime = to.shortFormat(twentyFourHoursClock),
            endFollowingDay = from.isClosingFollowingDay(to, LocalTime.now(clock)),
            status = if (!isRestaurantClosed) {
                computeOpeningStatus(
                    from, to,
                    LocalTime.now(clock).getCurrentTimeOrScheduled(isDelivery, scheduleTime),
                    restaurantClosingSoonThreshold,
                )
            } else {
                OpeningStatus.CLOSED
            },
            is24HourOpen = is24hOpeningHours,
            rawStartTime = from,
            rawEndTime = to,
        )
    }

    /**
     * Starts from the status flag and consults overrides only when that flag is open, so an
     * override can close the restaurant but never open it. A CLOSED override status gives false, a
     * window missing either end keeps it open, and otherwise the chosen time must fall within
     * opensAt and closesAt.
     */
    override fun isRestaurantOpen(): Boolean {
        var isRestaurantOpen = restaurantState.isOpen
        if (isRestaurantOpen) {
            val hours = if (isDelivery) {
                deliveryOverrides()?.podOpeningHours?.firstOrNull()?.openingHours
            } else {
                override.currentGeneralOpeningHours()
            }
            if (hours != null) {
                val opensAt = hours.opensAt
                val closesAt = hours.closesAt
                isRestaurantOpen = hours.status != RestaurantOrderSettingOverrideResponse.OpeningHours.Status.CLOSED && (opensAt == null || closesAt == null || LocalTime.now(clock).getCurrentTimeOrScheduled(isDelivery, scheduleTime).isWithin(opensAt, closesAt))
            }
        }
        return isRestaurantOpen
    }

    companion object
}
