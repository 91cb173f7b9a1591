/*
 * Turns an untyped upstream flow into a flow of overrides-apply results. It collects upstream
 * through a collector that casts each value or substitutes a default when the value is null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1OverridesApplyResultsMap1(private val unsafeTransform: Flow<Any?>) :
    Flow<RestaurantInformationOverridesApplyResult> {
    override suspend fun collect(collector: FlowCollector<RestaurantInformationOverridesApplyResult>) {
        unsafeTransform.collect(RestaurantCatalogV1OverridesApplyResultsMap1Collector(collector))
    }
}
