/*
 * Serializable Action that holds a discount string and a numeric discountLimit.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
data class SetSaleDiscountAction(
    val discount: String,
    val discountLimit: Double,
) : Action()
