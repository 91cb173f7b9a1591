/*
 * Serializable funding source; its three fields have no defaults, so decoding needs all of them.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PreselectedFundingSourceV1(
    val providerID: String,
    val methodID: String,
    val b64ProviderMethodSpecificData: String
)
