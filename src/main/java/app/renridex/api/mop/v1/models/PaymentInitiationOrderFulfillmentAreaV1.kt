/*
 * Serializable value holding two required strings, a store area and a location identifier.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderFulfillmentAreaV1(
    val storeArea: String,
    val locationIdentifier: String,
)
