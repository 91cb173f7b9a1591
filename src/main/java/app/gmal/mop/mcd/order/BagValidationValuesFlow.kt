/*
 * Adapts an upstream flow of promotion lists into a flow of validation stats by wrapping each
 * downstream collector in BagValidationValuesCollector.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagPromotion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BagValidationValuesFlow(
    private val upstream: Flow<List<BagPromotion>>,
    private val implementation: OrderImplementation,
) : Flow<ValidatedBagPromotionStats> {
    override suspend fun collect(collector: FlowCollector<ValidatedBagPromotionStats>) {
        // Nothing runs until collect is called, and each call collects upstream again with a new
        // wrapper.
        upstream.collect(BagValidationValuesCollector(collector, implementation))
    }
}
