/*
 * Bundles an order's optional payment data: channel initiation, continuation, and separate channel
 * and restaurant results.
 */
package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any payment stage can be absent.
 */
@Serializable
data class C3PaymentData(
    val channelPaymentInitiationData: C3PaymentInitiationData? = null,
    val channelPaymentContinuationData: C3PaymentContinuationData? = null,
    val channelPaymentResult: C3PaymentResult? = null,
    val restaurantPaymentResult: C3PaymentResult? = null
)
