package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Result<RestaurantStatusResponse> Flow to a RestaurantStatusResponse Flow
 * by emitting the data of each Success result.
 */
class MappedRestaurantStatusFlow(
    private val source: Flow<Result<RestaurantStatusResponse>>
) : Flow<RestaurantStatusResponse> {
    /**
     * Collection runs in the caller's coroutine, and a failed cast in the collector propagates out
     * of this call.
     */
    override suspend fun collect(collector: FlowCollector<RestaurantStatusResponse>) {
        source.collect(MappedRestaurantStatusCollector(collector))
    }
}
