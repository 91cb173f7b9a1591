/*
 * Bundles one bag validation outcome: an optional API error, removed product and promotion counts,
 * delivery-limit details and scheduled-time state.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.BagValidationApiError

/**
 * Only the error is required; deliveryLimitExceeded defaults to true, so a result built without it
 * reports the limit as exceeded.
 */
data class BagValidationResult(val validateCartError: BagValidationApiError?,
                               val removedProductsCount: Int = 0,
                               val removedPromotionsCount: Int =0,
                               val deliveryLimitExceeded: Boolean = true,
                               val formattedDeliveryLimit: String? = null,
                               val scheduledTimeState: ScheduledTimeState = ScheduledTimeState.NotApplicable
)
