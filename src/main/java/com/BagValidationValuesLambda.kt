/*
 * Builds the bag validation values for an order by combining the product and promotion stats,
 * restaurant data from the catalog repository and the optional validation result into one
 * createBagValidationValues call. The age-verification flag is written into the order state as a
 * side effect before the values are built.
 */
package com

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.RestaurantValidationStats
import app.gmal.mop.mcd.order.ValidatedBagProductStats
import app.gmal.mop.mcd.order.ValidatedBagPromotionStats
import app.gmal.mop.mcd.order.createBagValidationValues
import app.gmal.mop.mcd.order.internalmodels.BagValidationResult
import app.gmal.mop.mcd.order.states.OrderAttributes

class BagValidationValuesLambda(private val order: OrderImplementation) {
    suspend operator fun invoke(
        isDelivery: Boolean?,
        bagProductStats: ValidatedBagProductStats,
        bagPromotionStats: ValidatedBagPromotionStats,
        validationResult: BagValidationResult?,
        bypassSLO: Boolean?,
    ) = run {
        // Age verification is required if either the products or the promotions require it.
        val isAgeVerificationRequired = bagProductStats.ageVerificationRequired || bagPromotionStats.ageVerificationRequired
        val restaurantValidationStats = order.restaurantCatalogRepositoryFactory().run {
            order.state.put(OrderAttributes.ageVerificationRequired, isAgeVerificationRequired)
            RestaurantValidationStats(
                getMaxNumberOfRegularOffers(),
                if (isDelivery == false) false else isRestaurantOpen(),
            )
        }
        // A null validationResult falls back to these defaults: no cart error, zero removed
        // products and promotions, deliveryLimitExceeded true, no formatted limit and
        // ScheduledTimeState.NotApplicable. The SLO bypass reads order.isDelivery, not the
        // parameter.
        createBagValidationValues(
            restaurantValidationStats,
            bagProductStats,
            bagPromotionStats,
            validationResult?.validateCartError,
            validationResult?.removedProductsCount ?: 0,
            validationResult?.removedPromotionsCount ?: 0,
            validationResult?.deliveryLimitExceeded ?: true,
            order.isDelivery && bypassSLO == true,
            validationResult?.formattedDeliveryLimit,
            validationResult?.scheduledTimeState ?: ScheduledTimeState.NotApplicable,
        )
    }
}
