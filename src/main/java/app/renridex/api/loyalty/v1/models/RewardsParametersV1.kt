package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

/**
 * restaurantId has a default, so the serializer accepts input that leaves it out.
 */
@Serializable
/**
 * Parameters of a loyalty rewards request.
 *
 * @property restaurantId The optional restaurant identifier.
 */
data class RewardsParametersV1(val restaurantId: String? = null)
