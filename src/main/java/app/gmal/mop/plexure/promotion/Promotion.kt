/*
 * Common shape of every promotion kind: identity, exclusivity, redemption mode, and ordered
 * conditions and actions.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
sealed class Promotion {
    abstract val id: String
    abstract val exclusive: Boolean
    abstract val redemptionMode: RedemptionMode
    abstract val conditions: List<Condition>
    abstract val actions: List<Action>
    /**
     * The only mutable member, so it can still change after a promotion is built.
     */
    abstract var isOrderDiscountLevel: Boolean
}
