/*
 * Serializable reward record where id, name, points and availability are required, and the image
 * URL and description default to null.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class PartnerReward(
    val offerPropositionId: String,
    val name: String,
    val imageUrl: String? = null,
    val imageDescription: String? = null,
    val points: Int,
    val availability: RewardAvailability
)
