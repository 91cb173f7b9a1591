/*
 * Serializable promotion subtype that overrides the shared promotion fields and is flagged as
 * order-level by default.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

/**
 * The two defaulted properties, countTowardsPromotionLimit and isOrderDiscountLevel, may be absent
 * from decoded input.
 */
@Serializable
data class OrderDiscountPromotion(
    override val id: String,
    override val exclusive: Boolean,
    override val redemptionMode: RedemptionMode,
    val countTowardsPromotionLimit: Boolean? = null,
    override val conditions: List<Condition>,
    override val actions: List<Action>,
    override var isOrderDiscountLevel: Boolean = true,
) : Promotion()
