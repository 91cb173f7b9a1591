/*
 * Serializable record that needs only an offer proposition id and a name; every other field
 * defaults to null when absent.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class DealstackItemV1(
    val offerPropositionId: String,
    val offerInstanceId: String? = null,
    val name: String,
    val imageUrl: String? = null,
    val imageDescription: String? = null,
    val points: Int? = null,
)
