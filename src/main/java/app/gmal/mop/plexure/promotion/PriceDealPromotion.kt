/*
 * Holds one serializable price-deal promotion, supplying every member that Promotion declares.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization can omit isOrderDiscountLevel from input, in which case it defaults to
 * false; it stays mutable after construction.
 */
@Serializable
data class PriceDealPromotion(
    override val id: String,
    override val exclusive: Boolean,
    override val redemptionMode: RedemptionMode,
    override val conditions: List<Condition>,
    override val actions: List<Action>,
    override var isOrderDiscountLevel: Boolean = false,
) : Promotion()
