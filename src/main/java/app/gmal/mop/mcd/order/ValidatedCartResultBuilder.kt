/*
 * Bundles the validation response with the bag's existing products and promotions, the currency
 * formatters and the delivery settings that its build extension in ValidateCartResult.kt uses to
 * reprice the bag.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.text.CurrencyFormatter

/**
 * minimumDeliveryThreshold goes through priceMajorUnitFormatter before it is formatted, like the
 * response's amounts.
 */
data class ValidatedCartResultBuilder(
    val validateCartResponse: ValidateCartResponse,
    val existingProducts: List<BagProduct>,
    val existingPromotions: List<BagPromotion>,
    val currencyFormatter: CurrencyFormatter,
    val minimalDeliveryLimitExceeded: Boolean = true,
    val minimumDeliveryThreshold: Int,
    val priceMajorUnitFormatter: CurrencyMajorUnitFormatter,
    val scheduledTimeState: ScheduledTimeState = ScheduledTimeState.NotApplicable
)
