package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Result<RestaurantDetailsResponse> Flow to a RestaurantDetailsResponse Flow
 * by emitting the data of each Success result.
 */
class MappedRestaurantDetailsFlow(
    private val source: Flow<Result<RestaurantDetailsResponse>>
) : Flow<RestaurantDetailsResponse> {
    /**
     * Each call wraps the given collector in a new instance, so concurrent collectors of this flow
     * share nothing.
     */
    override suspend fun collect(collector: FlowCollector<RestaurantDetailsResponse>) {
        source.collect(MappedRestaurantDetailsCollector(collector))
    }
}
