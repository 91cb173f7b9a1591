/*
 * Turns per-channel, per-day store-area hours into the points of distribution for the business
 * day. build regroups the hours for businessDayOfWeek by store area. createPointOfDistributions
 * then maps each area to a pod type, formats its hours and derives eating locations from the
 * channel names present. The var properties are read when build runs, so changing them between
 * calls changes the next result.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.order.v2.api.StoreArea
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.sortOrder
import app.gmal.mop.mcd.restaurantcatalog.v2.api.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse.ChannelHourDetails
import app.gmal.mop.time.Clock

internal class PointOfDistributionBuilder(
    var businessDayOfWeek: DayOfWeek,
    var eatInChannelName: String,
    var takeOutChannelName: String,
    var twentyFourHoursClock: Boolean,
    var channelHours: Map<String, Map<DayOfWeek, ChannelHourDetails>>,
    private val enableFrontCounterEatIn: Boolean,
    var clock: Clock = Clock.Default
) {
    /**
     * Returns null, dropping the area from build's result, when the area has no pod type or when
     * no channel has hours for it.
     */
    private fun createPointOfDistributions(
        area: StoreArea, hoursByChannel: Map<String, List<ChannelHourDetails.WeekDayHours>>
    ): PointOfDistribution? {
        val podType = area.toPodType()
        if (podType == null) {
            // Unsupported pod type
            return null
        }

        // Only the first hours of the first channel that has any are used.
        val weekDayHours = hoursByChannel.values.firstOrNull { it.isNotEmpty() }
        // The elvis return fires both when every channel's list is empty and when the first
        // matching list yields nothing.
        val openingHours = weekDayHours?.firstOrNull()?.let { weekDayHour ->
            buildPointOfDistributionOpeningHours(
                from = weekDayHour.from,
                to = weekDayHour.to,
                use24HoursClock = twentyFourHoursClock,
                clock = clock
            )
        } ?: return null

        // At the counter with front-counter eat-in disabled, only the take-out channel yields a
        // location. For example, channels named by eatInChannelName and takeOutChannelName give
        // [TakeOut] here but [EatIn, TakeOut] for other pods. Channels matching neither name are
        // ignored, so the list can end up empty.
        val eatingLocations = if (podType == PodType.COUNTER && !enableFrontCounterEatIn) {
            hoursByChannel.keys.mapNotNull { channel ->
                when (channel) {
                    takeOutChannelName -> EatingLocation.TakeOut
                    else -> null
                }
            }
        } else {
            hoursByChannel.keys.mapNotNull { channel ->
                when (channel) {
                    eatInChannelName -> EatingLocation.EatIn
                    takeOutChannelName -> EatingLocation.TakeOut
                    else -> null
                }
            }
        }

        return PointOfDistribution(
            type = podType,
            label = podType.label,
            occupancy = 0,
            openingHours = openingHours,
            eatingLocationOptions = eatingLocations
        )
    }

    /**
     * Returns pods ordered by sortOrder with delivery pods removed. A channel with no entry for
     * the business day contributes nothing.
     */
    fun build(): List<PointOfDistribution> {
        // 1. create channelsByAreaHours object
        // channelsByAreaHours is created by looking at all the channel hours at businessDayOfWeek
        // and grouping the hours of each channel by their store area.
        val channelsByAreaHours: MutableMap<StoreArea, MutableMap<String, List<ChannelHourDetails.WeekDayHours>>> =
            mutableMapOf()
        // Inverts the data into area, then channel, then hours. mutableMapOf keeps insertion
        // order, so the first channel listed for an area is the one whose hours
        // createPointOfDistributions uses.
        channelHours.forEach { (channel, channelHour) ->
            channelHour[businessDayOfWeek]?.areaHours?.forEach { (area, hours) ->
                channelsByAreaHours.getOrPut(area) { mutableMapOf() }[channel] = hours
            }
        }

        // 2. create PointOfDistribution objects
        return channelsByAreaHours.mapNotNull { (area, hoursByChannel) ->
            createPointOfDistributions(area, hoursByChannel)
        }
            .sortedBy { it.sortOrder() }
            .filter { it.type != PodType.DELIVERY }
    }
}
