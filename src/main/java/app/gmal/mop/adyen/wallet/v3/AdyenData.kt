/*
 * Serializable payload holding a type string, 3DS or redirect result details, and optional payment
 * data.
 */
package app.gmal.mop.adyen.wallet.v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "type" maps to authType, and paymentData falls back to null when its key is absent.
 */
@Serializable
data class AdyenData(
    @SerialName("type") val authType: String,
    val details: AdyenDetails,
    val paymentData: String? = null
) {
    /**
     * Serialized as the nested details object.
     */
    @Serializable
    data class AdyenDetails(val threeDsResult: String?,val redirectResult: String?)
}
