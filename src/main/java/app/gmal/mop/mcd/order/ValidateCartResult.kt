package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion

/**
 * Keeps the kept and removed products and promotions side by side. By default the delivery limit
 * counts as exceeded and no limit text is set.
 */
data class ValidateCartResult(
    val bagProducts: List<BagProduct>,
    val removedBagProducts: List<BagProduct>,
    val bagPromotions: List<BagPromotion>,
    val removedBagPromotions: List<BagPromotion>,
    val isMinimalDeliveryLimitExceeded: Boolean = true,
    val formattedDeliveryLimit: String? = null,
    val scheduledTimeState: ScheduledTimeState = ScheduledTimeState.NotApplicable
)
