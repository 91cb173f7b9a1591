/*
 * Sealed serializable type marking a reward as available or sold out.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RewardAvailability {
    /**
     * The SerialName values tag each case when serialized.
     */
    @Serializable
    @SerialName("Available")
    data object Available : RewardAvailability()

    @Serializable
    @SerialName("SoldOut")
    data object SoldOut : RewardAvailability()
}
