/*
 * Adapts an untyped flow into a flow of status responses by wrapping the downstream collector in a
 * StatusMapEmitter, which unwraps each upstream value.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantStatusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusFlowMap(private val unsafeTransform: Flow<Any?>): Flow<RestaurantStatusResponse> {
    override suspend fun collect(collector: FlowCollector<RestaurantStatusResponse>) {
        unsafeTransform.collect(StatusMapEmitter(collector));
    }
}
