/*
 * Holds counts from validated bag promotions, plus flags for the promotion limit, internal
 * validation failure and age verification.
 */
package app.gmal.mop.mcd.order

data class ValidatedBagPromotionStats(
    val unavailablePromotions: Int,
    val unavailableProducts: Int,
    val unavailableSelections: Int,
    val products: Int,
    val promotionLimitExceeded: Boolean,
    val internalValidationFailed: Boolean,
    val ageVerificationRequired: Boolean = false
)
