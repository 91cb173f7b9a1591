/*
 * Holds one delivery status snapshot for serialization; every field is nullable and defaults to
 * null, so missing keys decode without error.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryStatusV1(
    val lastUpdateTime: String? = null,
    val state: DeliveryStateV1? = null,
    val deliveryId: String? = null,
    val trackingUrl: String? = null,
    val estimatedDeliveryTimeMinutes: Int? = null,
    val estimatedDeliveryTimeRange: DeliveryTimeRangeV1? = null,
    val creationResultStatusCode: String? = null
)
