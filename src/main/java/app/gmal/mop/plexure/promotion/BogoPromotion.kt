package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

/**
 * isOrderDiscountLevel is a var inside a data class, so changing it alters equals and hashCode,
 * which breaks lookup in hash-based collections already holding the instance.
 */
@Serializable
data class BogoPromotion(
  override val id: String,
  override val exclusive: Boolean,
  override val redemptionMode: RedemptionMode,
  val countTowardsPromotionLimit: Boolean? = null,
  /** Applied conditions that decide whether this instance is applicable to a given item. */
  override val conditions: List<Condition>,
  /** Actions that decide how many items can be a part of an instance and how to calculate discount. */
  override val actions: List<Action>,
  /**
   * Level where the discounts is applied. Defaults to `false`, which means it is item
   * level. `true` means it is an order level discounted
   */
  override var isOrderDiscountLevel: Boolean = false
) : Promotion()
