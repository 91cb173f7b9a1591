package com.ralnotra.repository.order.models

import kotlinx.serialization.Serializable

/**
 * @property payload The channel data necessary for the channel provider to initiate the payment.
 */
@Serializable
data class C3PaymentInitiationData @JvmOverloads constructor(
    val payload: String? = null
) {
    /**
     * Prints the same text as the generated data class form; null payload prints "null".
     */
    override fun toString(): String {
        return "C3PaymentInitiationData(payload=$payload)"
    }
}
