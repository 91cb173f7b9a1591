/*
 * Adapts an untyped flow into a flow of menu responses by wrapping the downstream collector in a
 * MenusMapEmitter, which unwraps each upstream value.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MenusFlowMap(private val unsafeTransform: Flow<Any?>): Flow<RestaurantMenusResponse> {
    override suspend fun collect(collector: FlowCollector<RestaurantMenusResponse>) {
        unsafeTransform.collect(MenusMapEmitter(collector));
    }
}
