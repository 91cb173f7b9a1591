/*
 * Serializable wrapper whose only field is a required cart total.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.Serializable

@Serializable
data class ValidateCartResponse(
    val cartTotal: CartTotal,
)
