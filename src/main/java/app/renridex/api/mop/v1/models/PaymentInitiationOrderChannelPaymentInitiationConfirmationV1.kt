/*
 * Serializable confirmation holding a timestamp and estimated completion time as raw strings.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitiationOrderChannelPaymentInitiationConfirmationV1(
    val timestamp: String,
    val estimatedTimeOfCompletion: String,
)
