/*
 * Serializable product reference for a payment initiation order; both fields are required, and id
 * is stored under the JSON key ID.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderProductReferenceV1(
    val source: String,
    @SerialName("ID")
    val id: String,
)
