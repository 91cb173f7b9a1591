package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType
import app.gmal.mop.mcd.restaurantcatalog.internalValidationError

/**
 * Snapshot of the bag's validation outcome built by createBagValidationValues. Its counts are
 * totals across loose products and products inside promotions, and bagValid folds every check into
 * one flag.
 */
data class BagValidationValues(
    val promotionLimitExceeded: Boolean,
    val isMinimalDeliveryLimitExceeded: Boolean,
    val formattedDeliveryLimit: String? = null,
    val maxPromotions: Int,
    val unavailablePromotions: Int,
    val unavailableSelections: Int,
    val unavailableProducts: Int,
    val invalidQuantity: Boolean,
    val bagValid: Boolean,
    val restaurantClosed: Boolean,
    val removedProducts: Int,
    val removedPromotions: Int,
    val bagValidationError: BagValidationApiError?,
    val unfulfilledConditionInOffer: Boolean,
    val internalValidationFailed: Boolean,
    val isLargeOrder: Boolean,
    val scheduledTimeState: ScheduledTimeState,
)

/**
 * Tallies validation for loose bag products. ageVerificationRequired is true if any product's
 * productCode or any of its item ids appears in restrictedIds; for example, a product whose item
 * id 42 is in [42] is flagged even when its own code is not.
 */
fun List<BagProduct>.getValidationStats(restrictedIds: List<Long>): ValidatedBagProductStats {
    val ageVerificationRequired = any { product ->
        (listOf(product.productCode) + product.items.map { it.id }).any { it in restrictedIds }
    }

    /**
     * takeIf turns an Ok type into null, so a product counts only when it has a status and that
     * status is not Ok; a product with no status is not counted as unavailable.
     */
    val unavailableProducts = count { it.validationStatus?.type?.takeIf { t -> t != ValidationStatusType.Ok } != null }
    // Only nested customizations (path deeper than one component) count as selections
    val unavailableSelections = sumOf { bp ->
        bp.state.validationStatus.entries
            .count { (cp, vs) -> cp.components.size > 1 && vs.type != ValidationStatusType.Ok }
    }

    /**
     * products is the list size, so an empty list yields zero counts and no age verification.
     */
    return ValidatedBagProductStats(
        unavailableProducts = unavailableProducts,
        unavailableSelections = unavailableSelections,
        ageVerificationRequired = ageVerificationRequired,
        products = size
    )
}

/**
 * JvmName keeps the two overloads apart on the JVM, where both take the same erased List
 * parameter.
 */
@JvmName("getValidationStats_2")
fun List<BagPromotion>.getValidationStats(restrictedIds: List<Long>): ValidatedBagPromotionStats {
    // Counts promotions by the status held in bagPromotionState, while the limit check on the next
    // line reads the promotion's own validationStatus.
    val unavailablePromotions = count { it.bagPromotionState?.validationStatus?.type?.takeIf { t -> t != ValidationStatusType.Ok } != null }
    val promotionLimitExceeded = any { it.validationStatus?.type == ValidationStatusType.PromotionLimitExceeded }

    // Each promotion's nested products are tallied with the same restricted ids, so their counts
    // and age flag merge into the promotion totals below.
    val productStats = map { it.products.getValidationStats(restrictedIds) }
    val ageVerificationRequired = productStats.any { it.ageVerificationRequired }
    // True when any promotion's internal status type is one of internalValidationError.
    val internalValidationFailed = any { it.internalValidationStatus?.type in internalValidationError }
    return ValidatedBagPromotionStats(
        unavailablePromotions = unavailablePromotions,
        unavailableProducts = productStats.sumOf { it.unavailableProducts },
        unavailableSelections = productStats.sumOf { it.unavailableSelections },
        products = productStats.sumOf { it.products },
        promotionLimitExceeded = promotionLimitExceeded,
        internalValidationFailed = internalValidationFailed,
        ageVerificationRequired = ageVerificationRequired
    )
}

/**
 * Merges restaurant, loose-product and promotion stats with the cart API error into one
 * BagValidationValues. The defaults treat the delivery minimum as reached and scheduling as not
 * applicable.
 */
fun createBagValidationValues(
    restaurantValidationStats: RestaurantValidationStats,
    bagProductStats: ValidatedBagProductStats,
    promotionStats: ValidatedBagPromotionStats,
    validateCartError: BagValidationApiError?,
    productsRemovedByValidation: Int,
    promotionsRemovedByValidation: Int,
    isMinimalDeliveryLimitReached: Boolean = true,
    isLargeOrder: Boolean,
    formattedDeliveryLimit: String? = null,
    scheduledTimeState: ScheduledTimeState = ScheduledTimeState.NotApplicable,
): BagValidationValues {
    val unavailablePromotions = (promotionStats.unavailablePromotions)

    // Both totals add the promotion-nested counts to the loose-product counts.
    val totalUnavailableProducts = promotionStats.unavailableProducts + bagProductStats.unavailableProducts
    val totalUnavailableSelections = promotionStats.unavailableSelections + bagProductStats.unavailableSelections

    // Sum of the product counts from both sources. The bagValid check below needs it above zero,
    // so an empty bag is never valid.
    val unavailableProducts = bagProductStats.products + promotionStats.products

    // bagValid needs every condition at once: a non-empty bag, zero unavailable items, no
    // promotion limit or internal failure, an open restaurant, no API error, the delivery minimum
    // reached and a scheduled time that is not Invalid.
    return BagValidationValues(
        bagValid = unavailableProducts > 0 &&
                totalUnavailableSelections == 0 &&
                totalUnavailableProducts == 0 &&
                unavailablePromotions == 0 &&
                !promotionStats.promotionLimitExceeded &&
                restaurantValidationStats.restaurantOpen &&
                validateCartError == null &&
                !promotionStats.internalValidationFailed &&
                isMinimalDeliveryLimitReached &&
                scheduledTimeState !is ScheduledTimeState.Invalid,
        restaurantClosed = !restaurantValidationStats.restaurantOpen,
        isMinimalDeliveryLimitExceeded = isMinimalDeliveryLimitReached,
        formattedDeliveryLimit = formattedDeliveryLimit,
        invalidQuantity = validateCartError == BagValidationApiError.InvalidOrderQuantity,
        maxPromotions = restaurantValidationStats.maxPromotions,
        unavailablePromotions = promotionStats.unavailablePromotions,
        promotionLimitExceeded = promotionStats.promotionLimitExceeded,
        unavailableSelections = totalUnavailableSelections,
        unavailableProducts = totalUnavailableProducts,
        unfulfilledConditionInOffer = validateCartError == BagValidationApiError.UnfulfilledConditionInOffer,
        removedProducts = productsRemovedByValidation,
        removedPromotions = promotionsRemovedByValidation,
        internalValidationFailed = promotionStats.internalValidationFailed,
        bagValidationError = validateCartError,
        isLargeOrder = isLargeOrder,
        scheduledTimeState = scheduledTimeState
    )
}
