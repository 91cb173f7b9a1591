package app.gmal.mop.adyen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The result JSON that the Adyen component hands back after an action; paymentData is absent for
 * the newer (v5) actions.
 */
@Serializable
data class ParsedAdyenResultJsonData(
    val paymentData: String? = null,
    val details: Details,
) {
    /**
     * Every field defaults to null, so payloads carrying only some of these keys still decode.
     */
    @Serializable
    data class Details(
        @SerialName("threeds2.fingerprint") val fingerprint: String? = null,
        @SerialName("threeds2.challengeResult") val challengeResult: String? = null,
        @SerialName("MD") val md: String? = null,
        @SerialName("PaRes") val paRes: String? = null,
        val payload: String? = null,
        val redirectResult: String? = null,
        val threeDSResult: String? = null,
    )
}
