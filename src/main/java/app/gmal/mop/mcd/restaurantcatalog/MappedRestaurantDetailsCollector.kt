package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

// Every upstream value is expected to be a Success; its data is passed on.
class MappedRestaurantDetailsCollector(
    private val downstream: FlowCollector<RestaurantDetailsResponse>
) : FlowCollector<Result<RestaurantDetailsResponse>> {
    /**
     * A value that is not a Success throws ClassCastException on the cast, before anything reaches
     * downstream.
     */
    override suspend fun emit(value: Result<RestaurantDetailsResponse>) {
        val data = (value as Success).data
        downstream.emit(data)
    }
}
