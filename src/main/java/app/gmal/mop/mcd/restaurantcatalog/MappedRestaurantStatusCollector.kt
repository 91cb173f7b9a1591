package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import kotlinx.coroutines.flow.FlowCollector

// Every upstream value is expected to be a Success; its data is passed on.
class MappedRestaurantStatusCollector(
    private val downstream: FlowCollector<RestaurantStatusResponse>
) : FlowCollector<Result<RestaurantStatusResponse>> {
    /**
     * A value that is not a Success throws ClassCastException here, which ends collection of the
     * flow.
     */
    override suspend fun emit(value: Result<RestaurantStatusResponse>) {
        downstream.emit((value as Success).data)
    }
}
