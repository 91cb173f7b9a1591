/*
 * Turns per-channel trading hours into the list of points of distribution shown for a restaurant.
 * build first regroups channelHours for businessDayOfWeek by store area, keeping each channel's
 * hour windows under its area. Each area then becomes one PointOfDistribution: its opening hours
 * come from a single hour window, and its eating locations come from the channel names present for
 * that area, filtered by podRemoteConfiguration. Areas with no pod type or no hours are dropped.
 * The rest are sorted by sortOrder and have delivery removed unless the caller asks for it.
 */
package app.gmal.mop.mcd.restaurantcatalog.builder

import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.FeesInformation
import app.gmal.mop.mcd.restaurantcatalog.PodRemoteConfiguration
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.sortOrder
import app.gmal.mop.mcd.restaurantcatalog.takeoutPodType
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse.ChannelHourDetails
import app.gmal.mop.time.now

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp

import kotlinx.datetime.LocalTime

class PointOfDistributionBuilder(
    var businessDayOfWeek: DayOfWeek,
    var eatInChannelName: String,
    var takeOutChannelName: String,
    var channelHours: Map<String, Map<DayOfWeek, ChannelHourDetails>>,
    var clock: ExtendedClock = ExtendedClockImp(),
    val takeoutFee: FeesInformation? = null,
    val scheduleTime: LocalTime? = null,
    val podRemoteConfiguration: PodRemoteConfiguration
) {

    /** Map a channel name to the eating location shown for it, or null when the channel is not offered. */
    private val eatInMapper: (String) -> EatingLocation? = { channelName ->
        when (channelName) {
            eatInChannelName -> EatingLocation.EatIn
            takeOutChannelName -> EatingLocation.TakeOut
            else -> null
        }
    }

    /**
     * Used for front counters restricted to eat in: only the eat-in channel yields a location, so
     * a take-out channel on the same counter is dropped.
     */
    private val eatInOnlyMapper: (String) -> EatingLocation? = { channelName ->
        if (channelName == eatInChannelName) EatingLocation.EatIn else null
    }

    /**
     * Used for every pod that does not fall under the two front-counter settings; only the
     * take-out channel yields a location, so eat-in is dropped.
     */
    private val takeOutMapper: (String) -> EatingLocation? = { channelName ->
        if (channelName == takeOutChannelName) EatingLocation.TakeOut else null
    }

    /**
     * Delivery pods are built like any other, so their opening hours still honour scheduleTime;
     * they are only removed at the very end when includeDelivery is false.
     */
    fun build(includeDelivery: Boolean = false): List<PointOfDistribution> {
        // Store area to channel name to that channel's hour windows for the business day;
        // mutableMapOf keeps insertion order, which decides below which channel's hours a pod
        // uses.
        val locationsByPod = mutableMapOf<StoreArea, MutableMap<String, List<ChannelHourDetails.WeekDayHours>>>()

        // Group the hours of every channel by store area.
        channelHours.forEach { (channelName, hoursMap) ->
            // get the hours for the current day of the week
            hoursMap[businessDayOfWeek]
                ?.areaHours
                ?.forEach { (area, hours) ->
                    // First get if the area already present.
                    val channelHours = locationsByPod[area] ?: mutableMapOf<String, List<ChannelHourDetails.WeekDayHours>>().also { locationsByPod[area] = it }
                    // Then save the channel with the hours for the current day.
                    channelHours[channelName] = hours
                }
        }

        return locationsByPod.map { (storeArea, channelHours) ->
            val pod = storeArea.toPodType() ?: return@map null
            // Only one window is used: the first channel, in insertion order, with a non-empty
            // list supplies its first entry. For example, eat-in [] and take-out [07:00–22:00,
            // 23:00–02:00] give a pod open 07:00–22:00, and the second window is ignored.
            val hour = channelHours.values.firstOrNull { it.isNotEmpty() }?.firstOrNull() ?: return@map null

            val from = hour.from
            val to = hour.to

            val twentyFourHoursClock = podRemoteConfiguration.twentyFourHoursClock
            // Read once per area from the injected clock, so the current time can be fixed by
            // passing a different ExtendedClock.
            val now = LocalTime.now(extendedClock = clock)
            val isDelivery = pod == PodType.DELIVERY

            PointOfDistribution(
                type = pod,
                name = pod.label,
                locationId = 0,
                openingHours = buildPointOfDistributionOpeningHours(
                    from,
                    to,
                    twentyFourHoursClock,
                    now,
                    scheduleTime,
                    isDelivery
                ),
                eatingLocationOptions = channelHours.keys.mapNotNull {
                    // Branch order matters: the disabled check runs first, so
                    // enableFrontCounterEatInOnly only takes effect while enableFrontCounterEatIn
                    // is true. With both channels present, a counter pod gives [EatIn, TakeOut]
                    // when disabled, [EatIn] when eat-in-only, otherwise [TakeOut]. Any other pod
                    // gives only TakeOut, and unrecognised channel names are dropped.
                    when {
                        // Front counters while front counter eat in is disabled
                        pod in PodType.counterType && !podRemoteConfiguration.enableFrontCounterEatIn -> eatInMapper(it)
                        // Front counters restricted to eat in only
                        pod in PodType.counterType && podRemoteConfiguration.enableFrontCounterEatInOnly -> eatInOnlyMapper(it)
                        // Every other case
                        else -> takeOutMapper(it)
                    }
                },
                takeoutFee = if (podRemoteConfiguration.showTakeoutFeePod && pod in takeoutPodType) takeoutFee?.formattedPrice else null
            )
        }
            .filterNotNull()
            .sortedBy { it.sortOrder() }
            .filter { includeDelivery || it.type != PodType.DELIVERY }
    }
}
