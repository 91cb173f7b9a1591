/*
 * Serializable delivery status whose fields all default to null, so JSON missing any key still
 * decodes.
 */
package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

@Serializable
data class C3DeliveryStatus(
    val state: String? = null,
    val deliveryId: String? = null,
    val trackingUrl: String? = null,
    val estimatedDeliveryTimeMinutes: Int? = null,
    val lastUpdateTime: String? = null
)
