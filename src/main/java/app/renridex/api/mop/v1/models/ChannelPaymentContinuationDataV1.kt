/*
 * Holds serializable payment continuation data; each field defaults to null when it is missing
 * from the input.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
public data class ChannelPaymentContinuationDataV1(
    val providerId: String? = null,
    val methodId: String? = null,
    val b64ProviderMethodSpecificData: String? = null
)
