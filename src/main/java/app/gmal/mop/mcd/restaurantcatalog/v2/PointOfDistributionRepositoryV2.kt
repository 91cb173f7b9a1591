/*
 * Builds the restaurant's points of distribution from the status response's business day and the
 * details response's channel hours. When the override source reports current opening hours, that
 * list is rebuilt through an overrides builder using the same clock-format flag and the injected
 * clock. Each call starts again from the constructor inputs.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistributionRepository
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantStatusResponse

import com.Clock
import com.systemClock

internal class PointOfDistributionRepositoryV2(
    private val restaurantStatus: RestaurantStatusResponse,
    private val restaurantDetails: RestaurantDetailsResponse,
    private val eatInChannelName: String,
    private val takeOutChannelName: String,
    private val enableFrontCounterEatIn: Boolean,
    private val override: OrderSettingsOverride,
    private val twentyFourHoursClock: Boolean,
    private val clock: Clock = systemClock()
) : PointOfDistributionRepository {

    /**
     * The override step is optional: when currentPodOpeningHours returns null, the list from the
     * first builder is returned unchanged.
     */
    override fun findPointsOfDistribution(): List<PointOfDistribution> =
        PointOfDistributionBuilder(
            applyDay = restaurantStatus.state.businessDayOfWeek,
            eatInChannelName = eatInChannelName,
            takeOutChannelName = takeOutChannelName,
            twentyFourHoursClock = twentyFourHoursClock,
            schedule = restaurantDetails.channelHours,
            enableFrontCounterEatIn = enableFrontCounterEatIn
        )
            .build()
            .let { pods ->
                override.currentPodOpeningHours()?.let { overrides ->
                    PointOfDistributionOverridesBuilder(
                        pointOfDistribution = pods,
                        overrides = overrides,
                        twentyFourHoursClock = twentyFourHoursClock,
                        clock = clock
                    )
                        .build()
                } ?: pods
            }
}
