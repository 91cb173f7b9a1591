/*
 * Holds one active order as an immutable, serializable record: four required fields identify it,
 * and every other field has a null, zero or false default.
 */
package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

/**
 * Input may omit any defaulted field; state is always encoded and decoded through
 * C3OrderStateSerializer.
 */
@Serializable
data class C3ActiveOrder(
    val orderId: String,
    @Serializable(with = C3OrderStateSerializer::class)
    val state: C3OrderState,
    val restaurantId: Long,
    val isRoa: Boolean,
    val channel: String? = null,
    val shortCode: String? = null,
    val longCode: String? = null,
    val orbCode: String? = null,
    val totalDue: Long = 0,
    val fulfillmentArea: C3FulfillmentArea? = null,
    val channelData: C3ChannelData? = null,
    val deliveryStatus: C3DeliveryStatus? = null,
    val paymentData: C3PaymentData? = null,
    val needsAttention: Boolean = false,
    val lastUpdated: Long = 0
)
