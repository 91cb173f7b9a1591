/*
 * Serializable promotion record that adds a countTowardsPromotionLimit flag; isOrderDiscountLevel
 * is mutable and defaults to false when absent.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
data class TwoForPromotionPromotion(
    override val id: String,
    override val exclusive: Boolean,
    override val redemptionMode: RedemptionMode,
    val countTowardsPromotionLimit: Boolean,
    override val conditions: List<Condition>,
    override val actions: List<Action>,
    override var isOrderDiscountLevel: Boolean = false,
) : Promotion()
