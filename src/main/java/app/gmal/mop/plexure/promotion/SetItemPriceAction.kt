/*
 * Serializable Action that holds an item, a price string and a numeric discountLimit.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
data class SetItemPriceAction(
    val item: String,
    val price: String,
    val discountLimit: Double,
) : Action()
