/*
 * Holds an optional integer from/to pair, each bound defaulting to null.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryTimeRangeV1(
    val from: Int? = null,
    val to: Int? = null,
)
