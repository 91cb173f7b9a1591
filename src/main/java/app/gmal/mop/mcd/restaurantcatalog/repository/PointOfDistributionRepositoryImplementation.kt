/*
 * Lists points of distribution for the restaurant. It turns the optional scheduled instant into a
 * local time in the clock's zone and builds the base points from the restaurant's channel hours.
 * When the order settings override has current point-of-distribution opening hours, it passes the
 * base points through the overrides builder. Otherwise it returns the base points unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.restaurantcatalog.FeesInformation
import app.gmal.mop.mcd.restaurantcatalog.PodRemoteConfiguration
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.builder.PointOfDistributionBuilder
import app.gmal.mop.mcd.restaurantcatalog.builder.PointOfDistributionOverridesBuilder
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.service.OrderSettingsOverride

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp

import kotlin.time.Instant

import kotlinx.datetime.toLocalDateTime

/**
 * Repository responsible for finding the Points of Distribution.
 * Uses the channel data to determine the opening hours.
 */
class PointOfDistributionRepositoryImplementation(
    private val restaurantDetails: RestaurantDetailsResponse,
    private val businessDayOfWeek: DayOfWeek,
    private val eatInChannelName: String,
    private val takeOutChannelName: String,
    private val override: OrderSettingsOverride,
    private val clock: ExtendedClock = ExtendedClockImp(),
    private val deliveryOverrides: () -> DeliveryOptionsOverridesResponse?,
    private val takeoutFee: FeesInformation?,
    private val podRemoteConfiguration: PodRemoteConfiguration,
) : PointOfDistributionRepository {
    override fun findPointsOfDistribution(
        includeDelivery: Boolean,
        scheduledTimeString: String?,
    ): List<PointOfDistribution> {
        // A null string gives a null serving time; a string that is not an ISO instant makes
        // Instant.parse throw. Only the time-of-day part is kept.
        val servingTime = scheduledTimeString
            ?.let(Instant::parse)
            ?.toLocalDateTime(clock.timeZone)
            ?.time

        // includeDelivery only reaches the base builder, which decides whether a delivery point is
        // added.
        val boundaries = PointOfDistributionBuilder(
            businessDayOfWeek,
            eatInChannelName,
            takeOutChannelName,
            restaurantDetails.channelHours,
            clock,
            takeoutFee,
            servingTime,
            podRemoteConfiguration
        ).build(includeDelivery)

        // With no current override hours, the base points are returned without any override step.
        val orderSettingsOpeningHours =
            override.currentPodOpeningHours() ?: return boundaries

        // The delivery overrides are passed as the lambda itself, so the builder decides if and
        // when they are fetched.
        val podOverrides =
            PointOfDistributionOverridesBuilder(
                pods = boundaries,
                podOverrides = orderSettingsOpeningHours,
                twentyFourHoursClock = podRemoteConfiguration.twentyFourHoursClock,
                clock = clock,
                deliveryOverrides = deliveryOverrides,
                scheduleTime = servingTime
            ).build()

        return podOverrides
    }
}
