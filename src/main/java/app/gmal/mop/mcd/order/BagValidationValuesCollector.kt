/*
 * Maps each upstream list of bag promotions to one stats value from getValidationStats, using the
 * age-restricted product ids, and emits it downstream.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagPromotion

import kotlinx.coroutines.flow.FlowCollector

class BagValidationValuesCollector(
    private val collector: FlowCollector<ValidatedBagPromotionStats>,
    private val implementation: OrderImplementation,
) : FlowCollector<List<BagPromotion>> {
    override suspend fun emit(value: List<BagPromotion>) {
        // The configuration is read again on every emit, so a list is checked against the ids
        // current when it arrives.
        collector.emit(value.getValidationStats(implementation.orderConfigurations.ageRestrictedProductIds))
    }
}
