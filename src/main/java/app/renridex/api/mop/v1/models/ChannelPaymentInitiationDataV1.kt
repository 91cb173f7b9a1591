/*
 * Serializable payment initiation data whose single optional field defaults to null.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
public data class ChannelPaymentInitiationDataV1(
    val estimatedTimeOfPaymentCompletion: String? = null
)
