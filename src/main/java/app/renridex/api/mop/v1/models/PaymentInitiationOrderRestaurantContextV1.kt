/*
 * Serializable pair of receipt date and time, both kept as unparsed strings.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderRestaurantContextV1(
    val receiptDate: String,
    val receiptTime: String
)
