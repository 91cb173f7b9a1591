/*
 * Serializable record of one invalidated offer proposition; the instance and both reason fields
 * default to null when absent.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class InvalidatedItemV1(
    val offerPropositionId: String,
    val offerInstanceId: String? = null,
    val reasonCode: Int? = null,
    val reason: String? = null
)
