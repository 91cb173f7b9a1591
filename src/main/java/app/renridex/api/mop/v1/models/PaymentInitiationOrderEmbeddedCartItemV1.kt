/*
 * Serializable cart item pairing a required product reference with an integer id stored under the
 * key "ID".
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderEmbeddedCartItemV1(
    val reference: PaymentInitiationOrderProductReferenceV1,
    @SerialName("ID") val id: Int
)
