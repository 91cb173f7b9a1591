/*
 * Serializable cart response holding the total; isLargeOrder becomes false when the JSON omits it.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ValidateCartResponse(
    val cartTotal: CartTotal,
    val isLargeOrder: Boolean? = false
)
