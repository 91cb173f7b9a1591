/*
 * Sits between an untyped upstream flow and a typed status collector, taking the data out of each
 * value and forwarding it.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantStatusResponse
import kotlinx.coroutines.flow.FlowCollector

class StatusMapEmitter(
    private val unsafeFlow: FlowCollector<RestaurantStatusResponse>
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a Success throws ClassCastException, which ends the collection.
        val data = (value as Success<RestaurantStatusResponse>).data;
        unsafeFlow.emit(data);
    }
}
