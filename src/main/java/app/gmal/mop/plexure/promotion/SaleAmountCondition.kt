/*
 * Serializable Condition data that carries a Double minimum plus four Boolean flags, named for
 * included items and pre-tax validation.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
data class SaleAmountCondition(
    val includeEligible: Boolean,
    val includeNonProduct: Boolean,
    val includePromotional: Boolean,
    val minimum: Double,
    val preTaxValidation: Boolean
) : Condition()
