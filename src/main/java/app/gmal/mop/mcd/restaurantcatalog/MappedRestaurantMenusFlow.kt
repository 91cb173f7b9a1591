/*
 * Turns a flow of Result menu responses into a flow of bare responses. Collection is lazy.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Result<RestaurantMenusResponse> Flow to a RestaurantMenusResponse Flow.
 */
class MappedRestaurantMenusFlow(
    private val source: Flow<Result<RestaurantMenusResponse>>
) : Flow<RestaurantMenusResponse> {
    override suspend fun collect(collector: FlowCollector<RestaurantMenusResponse>) {
        // Each collect call re-collects source from the start, with the caller's collector wrapped
        // in a MappedRestaurantMenusCollector.
        source.collect(MappedRestaurantMenusCollector(collector))
    }
}
