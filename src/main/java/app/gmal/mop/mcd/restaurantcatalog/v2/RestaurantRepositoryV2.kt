/*
 * Turns a restaurant status snapshot, per-channel weekly hours and an order-settings override into
 * displayable opening and closing times and an open flag. getRestaurantInfo takes either the
 * delivery channel's hours or a merge of eat-in and take-out hours. Each channel's hours first
 * pass through currentChannelGeneralOpeningHours, which narrows them to the override window or
 * drops them. The result is formatted for a 12 or 24 hour clock and its status is judged against
 * the injected clock. isRestaurantOpen needs both the snapshot and the override to allow ordering.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import app.gmal.mop.mcd.restaurantcatalog.RestaurantRepository
import app.gmal.mop.mcd.restaurantcatalog.TWENTY_FOUR_HOUR_THRESHOLD
import app.gmal.mop.mcd.restaurantcatalog.computeOpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse.ChannelHourDetails
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse.OpeningHours
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantStatusResponse
import app.gmal.mop.time.clampToEnd
import app.gmal.mop.time.clampToStart
import app.gmal.mop.time.isAfter
import app.gmal.mop.time.isClosingFollowingDay
import app.gmal.mop.time.isMinuteCloseBy
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.shortFormat

import com.Clock
import com.TimeOfDay
import com.now
import com.systemClock

/**
 * Hours are read for restaurantState.businessDayOfWeek. Because clock has a default but is
 * followed by isDelivery, callers must name isDelivery or pass clock explicitly.
 */
class RestaurantRepositoryV2(
    private val restaurantState: RestaurantStatusResponse.State,
    private val restaurantDetails: RestaurantDetailsResponse,
    private val override: OrderSettingsOverride,
    private val eatInChannelName: String,
    private val takeOutChannelName: String,
    private val deliveryChannelName: String,
    private val twentyFourHoursClock: Boolean,
    private val clock: Clock = systemClock(),
    private val isDelivery: Boolean
) : RestaurantRepository {

    /**
     * Gives null when the channel or the business day has no entry, or when the override marks the
     * day CLOSED, so callers treat such a channel as having no hours.
     */
    private fun currentChannelGeneralOpeningHours(channelName: String) =
        restaurantDetails.channelHours[channelName]
            ?.get(restaurantState.businessDayOfWeek)
            ?.generalHours
            ?.let { prevOpeningHours ->
                val currentGeneralOpeningHours = override.currentGeneralOpeningHours()
                // No override for today keeps the channel's own hours unchanged.
                if (currentGeneralOpeningHours == null) {
                    prevOpeningHours
                } else if (currentGeneralOpeningHours.status == OpeningHours.Status.CLOSED) {
                    // A closed override removes the channel entirely rather than yielding empty
                    // hours.
                    return@let null
                } else {
                    // An override that lacks either bound cannot narrow anything, so the channel
                    // hours stand as they are.
                    val opensAt = currentGeneralOpeningHours.opensAt ?: return@let prevOpeningHours
                    val closesAt = currentGeneralOpeningHours.closesAt ?: return@let prevOpeningHours
                    // The start goes through clampToStart and the end through clampToEnd, each
                    // against the override's window.
                    return@let ChannelHourDetails.WeekDayHours(
                        from = prevOpeningHours.from.clampToStart(opensAt, closesAt),
                        to = prevOpeningHours.to.clampToEnd(opensAt, closesAt)
                    )
                }
            }

    /**
     * Defaults to open: a missing override or one without both bounds gives true, CLOSED gives
     * false, and only a full window is checked against the current time.
     */
    private fun isRestaurantOverrideOpen(): Boolean =
        override.currentGeneralOpeningHours()
            ?.let {
                if (it.status == OpeningHours.Status.CLOSED) {
                    return@let false
                }
                val opensAt = it.opensAt
                val closesAt = it.closesAt
                return@let if (opensAt == null || closesAt == null) {
                    true
                } else {
                    TimeOfDay.now(clock).isWithin(opensAt, closesAt)
                }
            }
        ?: true

    /**
     * isRestaurantClosed only forces the status to CLOSED; the times and other flags are still
     * computed from the hours.
     */
    override fun getRestaurantInfo(isRestaurantClosed: Boolean): RestaurantInfo {
        var openingTime: TimeOfDay; var closingTime: TimeOfDay
        if (isDelivery) {
            // A delivery channel without hours falls back to TimeOfDay.default for both ends.
            currentChannelGeneralOpeningHours(deliveryChannelName).let { openingHours ->
                openingTime = openingHours?.from ?: TimeOfDay.default
                closingTime = openingHours?.to ?: TimeOfDay.default
            }
        } else {
            // Channels with no hours drop out, and an empty list gives defaults. Opening is the
            // earliest start. For eat-in 07:00–23:00 and take-out 06:00–01:00, opening is 06:00.
            // Take-out's start is after its end, so closing is 01:00, not 23:00.
            listOfNotNull(
                currentChannelGeneralOpeningHours(eatInChannelName),
                currentChannelGeneralOpeningHours(takeOutChannelName)
            ).also { trimmedHours ->
                openingTime = trimmedHours.minOfOrNull { hours -> hours.from } ?: TimeOfDay.default
                // Hours that run past midnight take precedence for the closing time.
                closingTime = trimmedHours.filter { it.from.isAfter(it.to) }.takeIf { it.isNotEmpty() }
                    ?.maxOfOrNull { hours -> hours.to }
                    ?: trimmedHours.filter { hours -> !hours.from.isAfter(hours.to) }
                        .takeIf { it.isNotEmpty() }
                        ?.maxOfOrNull { it.to } ?: TimeOfDay.default
            }
        }
        // Raw times are kept next to the formatted strings. The 24-hour flag comes from whether
        // the closing time is within TWENTY_FOUR_HOUR_THRESHOLD of the opening time.
        return RestaurantInfo(
            openingTime = openingTime.shortFormat(twentyFourHoursClock),
            closingTime = closingTime.shortFormat(twentyFourHoursClock),
            isClosingFollowingDay = openingTime.isClosingFollowingDay(
                closingTime,
                TimeOfDay.now(clock)
            ),
            openingStatus = if (isRestaurantClosed) OpeningStatus.CLOSED else openingTime.computeOpeningStatus(
                closingTime,
                TimeOfDay.now(clock)
            ),
            isTwentyFourHoursAvailable = openingTime.isMinuteCloseBy(
                closingTime,
                TWENTY_FOUR_HOUR_THRESHOLD
            ),
            openingTimeRaw = openingTime,
            closingTimeRaw = closingTime
        )
    }

    /**
     * The override check reads the clock on every call, so the answer can change over the day even
     * with the same snapshot.
     */
    override fun isRestaurantOpen(): Boolean {
        return restaurantState.isOpen() && isRestaurantOverrideOpen()
    }

    companion object
}
